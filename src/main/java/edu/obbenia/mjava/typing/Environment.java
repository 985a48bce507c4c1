/*
 * Scoped symbol table for typing, with separate maps for variables, functions and named types in
 * each scope. A lookup that misses in this scope falls back to the parent, so inner declarations
 * shadow outer ones. sub() opens a child scope over the current one. Adding a name already present
 * in the same scope silently replaces the old entry.
 */
package edu.obbenia.mjava.typing;

import edu.obbenia.mjava.ast.TType;
import edu.obbenia.mjava.ast.VarDecl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.NonNull;

public class Environment {
  
  public static class FunDecl {

    public FunDecl(@NonNull Optional<TType> rtype, @NonNull String name, @NonNull Stream<VarDecl> args) {
      super();
      this.rtype = rtype;
      this.name = name;
      // The argument declarations are drained into a private Vector, and getArgs exposes them only
      // read-only.
      this.args = args.collect(Collectors.toCollection(() -> new Vector<VarDecl>()));
    }

    public List<VarDecl> getArgs() {
      return Collections.unmodifiableList(this.args);
    }
    
    @NonNull
    @Getter private final Optional<TType> rtype;

    @NonNull
    @Getter private final String name;
    
    @NonNull
    private final Vector<VarDecl> args;
  }
  
  public static class TyDecl {

    public TyDecl(@NonNull String name, @NonNull Optional<TyDecl> parent, @NonNull Map<String, TType> fields) {
      super();
      this.name = name;
      this.parent = parent;
      // Populating allfields and allparents:
      this.allfields = new HashMap<String, TType>();
      this.allparents = new HashSet<String>();
      // Inheritance is flattened once here: the parent's fields go in first so own fields can
      // override them, and the ancestors are the parent plus the parent's ancestors. For C extends
      // B extends A, C's parents are {B, A}; this needs each parent built before its children.
      parent.ifPresent(x -> { this.allfields.putAll(x.getAllFields()); this.allparents.add(x.getName()); this.allparents.addAll(x.getAllParents()); });
      this.allfields.putAll(fields);
    }

    public Map<String, TType> getAllFields() {
      return Collections.unmodifiableMap(this.allfields);
    }

    public Set<String> getAllParents() {
      return Collections.unmodifiableSet(this.allparents);
    }
    
    @NonNull
    @Getter private final String name;

    @NonNull
    @Getter private final Optional<TyDecl> parent;
    
    // Filled in the constructor from the field `parent`:
    @NonNull
    private final Map<String, TType> allfields;
    @NonNull
    private final Set<String> allparents;
  }
  
  /**
   * A null parent marks the root scope, where lookups stop.
   */
  protected Environment parent = null;
  protected Map<String, VarDecl> vars = new HashMap<String, VarDecl>();
  protected Map<String, FunDecl> funs = new HashMap<String, FunDecl>();
  protected Map<String, TyDecl> types = new HashMap<String, TyDecl>();

  public Environment() {
    this(null);
  }
  
  public Environment(Environment parent) {
    this.parent = parent;
  }

  public void addVarDecl(@NonNull VarDecl decl) {
    this.vars.put(decl.getName(), decl);
  }
  
  public boolean hasVar(@NonNull String name) {
    return getVar(name) != null;
  }
  
  /**
   * Searches outward through the scope chain and returns the nearest declaration, or null when no
   * scope has the name; getFun and getNamedType follow the same pattern.
   */
  public VarDecl getVar(@NonNull String name) {
    VarDecl found = this.vars.get(name);
    if (found == null && this.parent != null)
      found = this.parent.getVar(name);
    return found;
  }
  
  public void addFunDecl(@NonNull FunDecl decl) {
    this.funs.put(decl.getName(), decl);
  }
  
  public boolean hasFun(@NonNull String name) {
    return getFun(name) != null;
  }
  
  public FunDecl getFun(@NonNull String name) {
    FunDecl found = this.funs.get(name);
    if (found == null && this.parent != null)
      found = this.parent.getFun(name);
    return found;
  }
  
  public void addNamedType(@NonNull TyDecl decl) {
    this.types.put(decl.getName(), decl);
  }
  
  public boolean hasNamedType(@NonNull String name) {
    return getNamedType(name) != null;
  }
  
  public TyDecl getNamedType(@NonNull String name) {
    TyDecl found = this.types.get(name);
    if (found == null && this.parent != null)
      found = this.parent.getNamedType(name);
    return found;
  }

  
  /**
   * The child starts empty, so declarations added to it do not affect this scope.
   */
  public Environment sub() { return new Environment(this); }
  
}
