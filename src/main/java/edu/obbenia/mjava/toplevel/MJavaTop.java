/*
 * Turns source text into typed syntax trees: each entry point parses with MJavaParser, builds an
 * Environment of locals, then runs a typing visitor or a Typing routine, with a Factory choosing
 * which node classes get built. Expressions and instructions can be typed in two ways. One takes
 * locals already given as an EVarInit array. The other reads the local declarations from the
 * input, checks them with typeContext, and returns the typed node paired with those locals.
 * Program entry points hand the parsed top-level definitions to Typing, and every overload without
 * a factory argument uses DEFAULT_FACTORY.
 */
package edu.obbenia.mjava.toplevel;

import edu.obbenia.mjava.ast.Expr;
import edu.obbenia.mjava.ast.Instruction;
import edu.obbenia.mjava.ast.TProcDef;
import edu.obbenia.mjava.ast.TProgram;
import edu.obbenia.mjava.ast.VarDecl;
import edu.obbenia.mjava.ast.factory.ExprFactory;
import edu.obbenia.mjava.ast.factory.Factory;
import edu.obbenia.mjava.ast.type.TBase;
import edu.obbenia.mjava.parser.MJavaParseError;
import edu.obbenia.mjava.parser.MJavaParser;
import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.PTopDef;
import edu.obbenia.mjava.parser.syntax.topdecl.PExprWithCtxt;
import edu.obbenia.mjava.parser.syntax.topdecl.PInstrWithCtxt;
import edu.obbenia.mjava.parser.syntax.topdecl.PProcDef;
import edu.obbenia.mjava.typing.EVarInit;
import edu.obbenia.mjava.typing.Environment;
import edu.obbenia.mjava.typing.ExprTypingVisitor;
import edu.obbenia.mjava.typing.InstrTypingVisitor;
import edu.obbenia.mjava.typing.Typing;
import edu.obbenia.mjava.typing.exn.MJavaTypingError;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.NonNull;

public class MJavaTop {
  
  /**
   * Builds a new Factory on every call from the expression and instruction base classes and their
   * package names; the single-argument overloads below take this factory, or only its expr part
   * for expressions.
   */
  public static Factory<Expr, Instruction> DEFAULT_FACTORY() { return Factory.ofPackage(Expr.class, "mjava.ast.expr", Instruction.class, "mjava.ast.instruction"); }

  /**
   * Pairs a typed expression with the locals it was typed against, kept in declaration order; the
   * constructor drains the given stream into its own Vector, so the stream cannot be reused
   * afterwards.
   */
  public static class ExprWithCtxt<E extends Expr> {
    public ExprWithCtxt(@NonNull Stream<EVarInit> ctxt, @NonNull E expr) {
      this.ctxt = ctxt.collect(Collectors.toCollection(() -> new Vector<EVarInit>()));
      this.expr = expr;
    }
    
    /**
     * Callers get a read-only view, so the recorded context cannot be changed through this
     * wrapper.
     */
    public List<EVarInit> getCtxt() {
      return Collections.unmodifiableList(this.ctxt);
    }
    
    /**
     * Index i follows declaration order; an index outside the context makes Vector.get throw
     * ArrayIndexOutOfBoundsException.
     */
    public EVarInit getVInit(int i) {
      return this.ctxt.get(i);
    }
    
    @NonNull
    @Getter private final E expr;
    
    final @NonNull Vector<EVarInit> ctxt;
  }
  
  /**
   * Instruction counterpart of ExprWithCtxt, with the same copied, declaration-ordered context.
   */
  public static class InstrWithCtxt<E extends Expr, I extends Instruction> {
    public InstrWithCtxt(@NonNull Stream<EVarInit> ctxt, @NonNull I instruction) {
      this.ctxt = ctxt.collect(Collectors.toCollection(() -> new Vector<EVarInit>()));
      this.instruction = instruction;
    }
    
    public List<EVarInit> getCtxt() {
      return Collections.unmodifiableList(this.ctxt);
    }
    
    public EVarInit getVInit(int i) {
      return this.ctxt.get(i);
    }
    
    @NonNull
    @Getter private final I instruction;
    
    final @NonNull Vector<EVarInit> ctxt;
  }

  // typeContext :: Stream<SimpleLocal> -> MJavaTypingError Vector<EVarInit>
  public static Vector<EVarInit> typeContext(Stream<PProcDef.SimpleLocal> locals) throws MJavaTypingError {
    // Holds the identifiers seen so far, so a repeated local is caught: for locals x, y, x the
    // third one throws duplicatedLocal carrying that x's location.
    final Set<String> names = new HashSet<String>();
    final Vector<EVarInit> vars = new Vector<EVarInit>();
    // XXX: Stream doesn't implements Iterable ...
    for (final PProcDef.SimpleLocal lc : (Iterable<PProcDef.SimpleLocal>) locals::iterator) {
      if (names.contains(lc.getName().getIdent()))
        throw MJavaTypingError.duplicatedLocal(lc.getName().getLocation(), lc.getName().getIdent());
      names.add(lc.getName().getIdent());
      // Every context local is given type INT, and its initial value is taken from the parsed
      // declaration.
      final EVarInit vinit = new EVarInit(TBase.INT, lc.getName().getIdent(), lc.getInit());
      vars.add(vinit);
    }
    // The returned vector keeps source order, which is the order later used by getVInit.
    return vars;
  }
    
  // parseAndTypeExpr :: [EVarInit] -> String -> MJavaParseError MJavaTypingError E
  public static <E extends Expr> E parseAndTypeExpr(EVarInit[] locals, String input, ExprFactory<E> factory) throws MJavaParseError, MJavaTypingError {
    // Parsing happens before any typing, so a syntax error surfaces as MJavaParseError before the
    // environment is built.
    final PExpr pe = MJavaParser.parseExpr(input);
    // A fresh root Environment gets only the type and name of each local; the EVarInit values play
    // no part in typing, and a repeated name here simply overwrites, with no duplicate check like
    // the one in typeContext.
    final Environment env = new Environment();
    for (final EVarInit x : locals)
      env.addVarDecl(new VarDecl(x.getType(), x.getName()));
    final ExprTypingVisitor<E> visitor = new ExprTypingVisitor<E>(env, factory);
    // The visitor returns a typed result whose getExpr gives the node built by the factory.
    return pe.accept(visitor).getExpr();
  }
  
  public static Expr parseAndTypeExpr(EVarInit[] locals, String input) throws MJavaParseError, MJavaTypingError {
    return parseAndTypeExpr(locals, input, MJavaTop.DEFAULT_FACTORY().expr);
  }
  
  // parseAndTypeInstr :: [EVarInit] -> String -> MJavaParseError MJavaTypingError I
  public static <E extends Expr, I extends Instruction> I parseAndTypeInstr(EVarInit[] locals, String input, Factory<E, I> factory) throws MJavaParseError, MJavaTypingError {
    final PInstr pi = MJavaParser.parseInstr(input);
    final Environment env = new Environment();
    for (final EVarInit x : locals)
      env.addVarDecl(new VarDecl(x.getType(), x.getName()));
    // Instructions are typed against the same kind of root environment as expressions, using the
    // full factory, since an instruction may contain expressions.
    final InstrTypingVisitor<E, I> visitor = new InstrTypingVisitor<E, I>(env, factory, Optional.empty());
    // An empty result from the visitor becomes null rather than an exception.
    return pi.accept(visitor).orElse(null);
  }
  
  public static Instruction parseAndTypeInstr(EVarInit[] locals, String input) throws MJavaParseError, MJavaTypingError {
    return parseAndTypeInstr(locals, input, MJavaTop.DEFAULT_FACTORY());
  }

  // parseAndTypeExpr :: String -> MJavaParseErrror ExprWithCtxt<E>
  public static <E extends Expr> ExprWithCtxt<E> parseAndTypeExpr(String input, ExprFactory<E> factory) throws MJavaParseError, MJavaTypingError {
    // Here the input carries its own local declarations; typeContext rejects duplicates and makes
    // each local INT before the body is typed, so the body sees exactly those names.
    final PExprWithCtxt pe = MJavaParser.parseExprWithCtxt(input);
    final Vector<EVarInit> locals = typeContext(pe.getCtxt().stream());
    final Environment env = new Environment();
    for (final EVarInit x : locals)
      env.addVarDecl(new VarDecl(x.getType(), x.getName()));
    final ExprTypingVisitor<E> visitor = new ExprTypingVisitor<E>(env, factory);
    final E e = pe.getExpr().accept(visitor).getExpr();
    // The same locals vector used to build the environment is copied into the result, so the
    // reported context matches what the expression was typed against.
    return new ExprWithCtxt<E>(locals.stream(), e);
  }
  
  // parseAndTypeExpr :: String -> MJavaParseErrror ExprWithCtxt<Expr>
  public static ExprWithCtxt<Expr> parseAndTypeExpr(String input) throws MJavaParseError, MJavaTypingError {
    return parseAndTypeExpr(input, MJavaTop.DEFAULT_FACTORY().expr);
  }
  
  // parseAndTypeInstr :: String -> MJavaParseErrror InstrWithCtxt<E, I>
  public static <E extends Expr, I extends Instruction> InstrWithCtxt<E, I> parseAndTypeInstr(String input, Factory<E, I> factory) throws MJavaParseError, MJavaTypingError {
    final PInstrWithCtxt pi = MJavaParser.parseInstrWithCtxt(input);
    final Vector<EVarInit> locals = typeContext(pi.getCtxt().stream());
    final Environment env = new Environment();
    for (final EVarInit x : locals)
      env.addVarDecl(new VarDecl(x.getType(), x.getName()));
    final InstrTypingVisitor<E, I> visitor = new InstrTypingVisitor<E, I>(env, factory, Optional.empty());
    // An empty visitor result is turned into null before being wrapped.
    final I i = pi.getInstruction().accept(visitor).orElse(null);
    return new InstrWithCtxt<E, I>(locals.stream(), i);
  }
  
  public static InstrWithCtxt<Expr, Instruction> parseAndTypeInstr(String input) throws MJavaParseError, MJavaTypingError {
    return parseAndTypeInstr(input, MJavaTop.DEFAULT_FACTORY());
  }
  
  // parseAndTypeProgram :: String -> MJavaParseError MJavaTypingError [TProcDef<E, I>]
  public static <E extends Expr, I extends Instruction> List<TProcDef<E, I>> parseAndTypeProgram(String input, Factory<E, I> factory) throws MJavaParseError, MJavaTypingError {
    // The whole source is parsed into top-level definitions first; typeSimpleProgram then types
    // them and yields one typed procedure per definition it accepts.
    final List<PTopDef> program = MJavaParser.parseProgram(input);
    return Typing.<E, I>typeSimpleProgram(program, factory);
  }
  
  public static List<TProcDef<Expr, Instruction>> parseAndTypeProgram(String input) throws MJavaParseError, MJavaTypingError {
    return parseAndTypeProgram(input, MJavaTop.DEFAULT_FACTORY());
  }
  
  // parseAndTypeProgramFromFile :: String -> MJavaParseError MJavaTypingError IOError? [TProcDef<E, I>]
  public static <E extends Expr, I extends Instruction> List<TProcDef<E, I>> parseAndTypeProgramFromFile(String filename, Factory<E, I> factory) throws MJavaParseError, MJavaTypingError, IOException {
    // new String(byte[]) decodes the file with the platform default charset; read failures
    // propagate as IOException before any parsing.
    final String contents = new String(Files.readAllBytes(Paths.get(filename)));
    return parseAndTypeProgram(contents, factory);
  }
  
  public static List<TProcDef<Expr, Instruction>> parseAndTypeProgramFromFile(String filename) throws MJavaParseError, MJavaTypingError, IOException {
    return parseAndTypeProgramFromFile(filename, MJavaTop.DEFAULT_FACTORY());
  }
  
  // parseAndTypeXProgram :: String -> MJavaParseError TProgram
  public static <E extends Expr, I extends Instruction> TProgram<E, I> parseAndTypeXProgram(String input, Factory<E, I> factory) throws MJavaParseError, MJavaTypingError {
    final List<PTopDef> program = MJavaParser.parseProgram(input);
    // Unlike parseAndTypeProgram, this goes through Typing.typeProgram and returns a whole
    // TProgram instead of a procedure list.
    return Typing.<E, I>typeProgram(program, factory);
  }
  
  public static TProgram<Expr, Instruction> parseAndTypeXProgram(String input) throws MJavaParseError, MJavaTypingError {
    return parseAndTypeXProgram(input, MJavaTop.DEFAULT_FACTORY());
  }
  
  // parseAndTypeXProgramFromFile :: String -> MJavaParseError MJavaTypingError IOError TProgram
  public static <E extends Expr, I extends Instruction> TProgram<E, I> parseAndTypeXProgramFromFile(String filename, Factory<E, I> factory) throws MJavaParseError, MJavaTypingError, IOException {
    final String contents = new String(Files.readAllBytes(Paths.get(filename)));
    return parseAndTypeXProgram(contents, factory);
  }
  
  /**
   * Reads and types the file through parseAndTypeXProgramFromFile with the default factory.
   */
  public static TProgram<Expr, Instruction> parseAndTypeProgramXFromFile(String filename) throws MJavaParseError, MJavaTypingError, IOException {
    return parseAndTypeXProgramFromFile(filename, MJavaTop.DEFAULT_FACTORY());
  }
}
