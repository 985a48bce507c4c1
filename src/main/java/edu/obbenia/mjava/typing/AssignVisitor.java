/*
 * Decides whether a value of one type may be stored where another type is expected, using double
 * dispatch. The outer visit dispatches on the target (left-hand) type, and the source type then
 * accepts the matching inner visitor with the target as argument. A base type accepts only the
 * same base type. A named type accepts the same name or any type whose recorded ancestors include
 * it. Base and named types never accept each other.
 */
package edu.obbenia.mjava.typing;

import edu.obbenia.mjava.ast.TType;
import edu.obbenia.mjava.ast.type.TBase;
import edu.obbenia.mjava.ast.type.TNamed;
import edu.obbenia.mjava.ast.visitor.TypeVisitor;

import lombok.NonNull;

public class AssignVisitor implements TypeVisitor<Boolean, TType, RuntimeException> {
  private final Environment environment;
  private final AssignVisitor_TBase tbase = new AssignVisitor_TBase();
  private final AssignVisitor_TNamed tnamed = new AssignVisitor_TNamed();
  
  public AssignVisitor(@NonNull Environment environment) {
    this.environment = environment;
  }
  
  public class AssignVisitor_TBase implements TypeVisitor<Boolean, TBase, RuntimeException> {
    @Override
    public Boolean visit(TBase tbase, TBase lhs) throws RuntimeException {
      // Compares the base-type tags, so for example INT accepts only INT.
      return lhs.getBtype().equals(tbase.getBtype());
    }

    @Override
    public Boolean visit(TNamed tnamed, TBase lhs) throws RuntimeException {
      return false;
    }
  }
  
  public class AssignVisitor_TNamed implements TypeVisitor<Boolean, TNamed, RuntimeException> {
    @Override
    public Boolean visit(TBase tbase, TNamed lhs) throws RuntimeException {
      return false;
    }

    @Override
    public Boolean visit(TNamed tnamed, TNamed lhs) throws RuntimeException {
      if (lhs.getName().equals(tnamed.getName()))
        return true;
      // Subtyping uses the ancestor set TyDecl built at declaration time, so no walk up the
      // hierarchy happens here.
      final Environment.TyDecl tydecl = environment.getNamedType(tnamed.getName());
      // With B extending A, assigning a B to an A finds A among B's parents and returns true;
      // assigning an A to a B returns false.
      return tydecl.getAllParents().contains(lhs.getName());
    }
  }
  
  @Override
  public Boolean visit(TBase tbase, TType rhs) throws RuntimeException {
    // The right-hand type picks the inner visit method, and the left-hand base type is passed
    // along as the argument.
    return rhs.accept(this.tbase, tbase);
  }

  @Override
  public Boolean visit(TNamed tnamed, TType rhs) throws RuntimeException {
    return rhs.accept(this.tnamed, tnamed);
  }
}
