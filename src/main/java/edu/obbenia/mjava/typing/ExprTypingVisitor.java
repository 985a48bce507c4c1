/*
 * Type-checks parsed expressions and rebuilds them through an ExprFactory. Each visit method first
 * types its subexpressions by recursing with the same visitor. It then checks them against an
 * operator signature or a declaration found in the shared Environment, and returns a TypedExpr
 * that pairs the factory-built node with its type. Every type comparison goes through checkAssign,
 * which delegates to one AssignVisitor built from the same environment and throws MJavaTypingError
 * with the offending source range. The static visit shortcuts build a fresh visitor per call and
 * can also check the top-level result against an expected type.
 */
package edu.obbenia.mjava.typing;

import edu.obbenia.mjava.ast.BinOp;
import edu.obbenia.mjava.ast.Expr;
import edu.obbenia.mjava.ast.TType;
import edu.obbenia.mjava.ast.Type;
import edu.obbenia.mjava.ast.TypedExpr;
import edu.obbenia.mjava.ast.UniOp;
import edu.obbenia.mjava.ast.factory.ExprFactory;
import edu.obbenia.mjava.ast.type.TBase;
import edu.obbenia.mjava.ast.type.TNamed;
import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.expr.PEBinOp;
import edu.obbenia.mjava.parser.syntax.expr.PEBool;
import edu.obbenia.mjava.parser.syntax.expr.PECall;
import edu.obbenia.mjava.parser.syntax.expr.PEGet;
import edu.obbenia.mjava.parser.syntax.expr.PEInt;
import edu.obbenia.mjava.parser.syntax.expr.PENew;
import edu.obbenia.mjava.parser.syntax.expr.PEUniOp;
import edu.obbenia.mjava.parser.syntax.expr.PEVar;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PExprVisitor;
import edu.obbenia.mjava.typing.exn.MJavaTypingError;
import edu.obbenia.utils.StreamUtils;
import edu.obbenia.utils.Utils;

import java.util.Optional;
import java.util.Vector;
import java.util.stream.Collectors;

import lombok.NonNull;

import org.antlr.v4.runtime.misc.Pair;

public final class ExprTypingVisitor<E extends Expr> implements PExprVisitor<TypedExpr<E>, MJavaTypingError> {

  ///////////////////////////////////////////////////////////////////////////
  ///   Static Shortcuts                                                  ///
  ///////////////////////////////////////////////////////////////////////////

  public static <E extends Expr> E visit(Environment environment,
                                         ExprFactory<E> factory,
                                         PExpr expr,
                                         Optional<TType> etype) throws MJavaTypingError {
    // The visitor's only state is the environment, the factory and the assign checker, so nothing
    // carries over between calls.
    final var visitor = new ExprTypingVisitor<E>(environment, factory);
    final var aout    = expr.accept(visitor);
    // The expected type is checked only after the whole expression has been typed, so errors
    // inside the expression are reported first; a result with an empty type always fails this
    // check.
    if (etype.isPresent()) {
      visitor.checkAssign(expr.getLocation(), aout.getType(), etype.get());
    }
    // Only the rebuilt expression is returned and its type is dropped; callers that need the type
    // must use a visitor instance directly.
    return aout.getExpr();
  }

  public static <E extends Expr> E visit(Environment environment,
                                         ExprFactory<E> factory,
                                         PExpr expr) throws MJavaTypingError {
    return visit(environment, factory, expr, Optional.empty());
  }

  public static <E extends Expr> E visit(Environment environment,
                                         ExprFactory<E> factory,
                                         PExpr expr,
                                         TType etype) throws MJavaTypingError {
    return visit(environment, factory, expr, Optional.of(etype));
  }

  ///////////////////////////////////////////////////////////////////////////
  ///   Signatures                                                        ///
  ///////////////////////////////////////////////////////////////////////////

  public static Pair<Type, Type> getSignature(UniOp op)  {
    // Returns (argument type, result type); both unary operators keep their operand's type, e.g.
    // NEG maps int to int.
    switch (op) {
      case NOT : return Utils.pair(Type.T_BOOL, Type.T_BOOL);
      case NEG : return Utils.pair(Type.T_INT,  Type.T_INT);
    }
    // Reached only for an operator value not handled by the switch.
    throw new RuntimeException();
  }

  public static Pair<Pair<Type, Type>, Type> getSignature(BinOp op)  {
    // Result is ((left, right), result); every comparison, including EQ and NEQ, accepts only two
    // ints and yields bool, e.g. LT gives ((int, int), bool), so comparing two bools fails the
    // operand checks.
    switch (op) {
      case AND: case OR:  return Utils.pair(Utils.pair(Type.T_BOOL, Type.T_BOOL), Type.T_BOOL);

      case ADD: case SUB:
      case MUL: case DIV: return Utils.pair(Utils.pair(Type.T_INT, Type.T_INT), Type.T_INT);

      case EQ:  case NEQ:
      case GE:  case GT:
      case LE:  case LT:  return Utils.pair(Utils.pair(Type.T_INT, Type.T_INT), Type.T_BOOL);
    }
    throw new RuntimeException();
  }

  ///////////////////////////////////////////////////////////////////////////
  ///   Fields                                                            ///
  ///////////////////////////////////////////////////////////////////////////

  private final Environment environment;
  /**
   * Built once from the environment and reused for every assignability check.
   */
  private final AssignVisitor assign;
  private final ExprFactory<E> factory;

  public ExprTypingVisitor(@NonNull Environment environment, @NonNull ExprFactory<E> factory) {
    this.environment = environment;
    this.assign      = new AssignVisitor(environment);
    this.factory     = factory;
  }

  ///////////////////////////////////////////////////////////////////////////
  ///   Utilities                                                         ///
  ///////////////////////////////////////////////////////////////////////////

  public boolean canAssign(@NonNull Optional<TType> from, @NonNull TType to) {
    // An absent source type is never assignable, whatever the target.
    if (from.isPresent()) {
      // The target type accepts the visitor with the source type as argument, so AssignVisitor
      // dispatches on the kind of the target.
      return to.accept(assign, from.get());
    } else {
      return false;
    }
  }

  public void checkAssign(@NonNull Range range, @NonNull Optional<TType> from, @NonNull TType to) throws MJavaTypingError {
    if (!canAssign(from, to)) {
      throw MJavaTypingError.invalidType(range, from, to);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  ///   Implementation                                                    ///
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public TypedExpr<E> visit(PEBool v) throws MJavaTypingError {
    return TypedExpr.ebool(this.factory.ebool(v.getValue()));
  }

  @Override
  public TypedExpr<E> visit(PEInt v) throws MJavaTypingError {
    return TypedExpr.eint(this.factory.eint(v.getValue()));
  }

  @Override
  public TypedExpr<E> visit(PEVar v) throws MJavaTypingError {
    final var name = v.getName();
    // A null result means the name is not in scope; the built variable takes the declaration's
    // name and type, not the parsed identifier.
    final var decl = this.environment.getVar(name.getIdent());
    if (decl == null) {
      throw MJavaTypingError.unknownVariable(name.getLocation(), name.getIdent());
    }
    return new TypedExpr<>(decl.getType(), this.factory.evar(decl.getName()));
  }

  @Override
  public TypedExpr<E> visit(PEUniOp v) throws MJavaTypingError {
    // The operand is typed before its type is checked, so errors inside it surface first; it must
    // then fit the signature's argument type, e.g. NOT on an int fails at the operand's range.
    final var sub = v.getArg().accept(this);
    final var sig = getSignature(v.getOp());
    checkAssign(v.getArg().getLocation(), sub.getType(), new TBase(sig.a));
    return new TypedExpr<>(sig.b, this.factory.euniop(v.getOp(), sub.getExpr()));
  }

  @Override
  public TypedExpr<E> visit(PEBinOp v) throws MJavaTypingError {
    // Both operands are typed, left then right, before either is checked, so an error inside the
    // right operand is reported even when the left operand has the wrong type.
    final var left  = v.getLeft().accept(this);
    final var right = v.getRight().accept(this);
    final var sig   = getSignature(v.getOp());

    // Each operand is checked against its own slot of the signature, e.g. for ADD, x + true fails
    // at the right operand's range.
    checkAssign(v.getLeft().getLocation(),  left.getType(),  new TBase(sig.a.a));
    checkAssign(v.getRight().getLocation(), right.getType(), new TBase(sig.a.b));

    // The expression's type is the signature's result, e.g. bool for GT.
    return new TypedExpr<>(sig.b, this.factory.ebinop(v.getOp(), left.getExpr(), right.getExpr()));
  }

  @Override
  public TypedExpr<E> visit(PECall v) throws MJavaTypingError {
    final var proc   = v.getName();
    final var decl   = this.environment.getFun(proc.getIdent());
    final var args   = new Vector<TypedExpr<E>>();
    // Arguments are typed before the procedure is checked, so an error inside an argument wins
    // over an unknown procedure name.
    for (var arg : v.getArgs()) {
      args.add(arg.accept(this));
    }

    if (decl == null) {
      throw MJavaTypingError.unknownProc(proc.getLocation(), proc.getIdent());
    }

    // This count check must precede the zip so that all three streams have equal length and every
    // argument meets a formal; e.g. a 2-parameter procedure called with 3 arguments reports 2
    // declared and 3 given.
    if (decl.getArgs().size() != v.getArgs().size()) {
      throw MJavaTypingError.wrongNumberOfArgs(v.getLocation(), decl.getArgs().size(), v.getArgs().size());
    }

    // (formal type, (argument location, typed argument)) for each argument
    final var zargs =
      StreamUtils.zip(decl.getArgs().stream().map(x -> x.getType()),
        StreamUtils.zip(v.getArgs().stream().map(x -> x.getLocation()),
          args.stream()));
    // Wraps the stream's iterator as an Iterable so the loop below can throw the checked
    // MJavaTypingError, which a lambda passed to forEach could not.
    final Iterable<Pair<TType, Pair<Range, TypedExpr<E>>>> it = zargs::iterator;

    for (var za : it) {
      // Arguments are checked in order against their formal types, and the first mismatch aborts
      // with that argument's range.
      checkAssign(za.b.a, za.b.b.getType(), za.a);
    }

    final var eargs = args.stream().map(e -> e.getExpr()).collect(Collectors.toCollection(Vector<Expr>::new));
    // The call's type is the declared return type of the procedure.
    return new TypedExpr<>(decl.getRtype(), this.factory.ecall(decl.getName(), eargs));
  }

  @Override
  public TypedExpr<E> visit(PENew v) throws MJavaTypingError {
    final var name = v.getName();
    // Only the named type's existence is checked; the new expression carries no arguments.
    final var decl = environment.getNamedType(name.getIdent());
    if (decl == null) {
      throw MJavaTypingError.unknownNamedType(name.getLocation(), name.getIdent());
    }
    return new TypedExpr<>(new TNamed(decl.getName()), this.factory.enew(decl.getName()));
  }

  @Override
  public TypedExpr<E> visit(PEGet v) throws MJavaTypingError {
    final var target = v.getTarget().accept(this);
    final var tty    = target.getType();

    // Fails both when the target has no type and when its type is not named, e.g. reading a field
    // of an int.
    if (!tty.map(TType::isNamed).orElse(false)) {
      throw MJavaTypingError.expectRecordType(v.getTarget().getLocation(), tty);
    }

    final var namety = tty.get().asNamed();
    final var field  = v.getField();
    final var tydecl = this.environment.getNamedType(namety.getName());
    // The field is looked up by identifier in the map from getAllFields; null means the type has
    // no such field.
    final var fty    = tydecl.getAllFields().get(field.getIdent());

    if (fty == null) {
      throw MJavaTypingError.noSuchRecordField(field.getLocation(), field.getIdent(), namety.getName());
    }

    // The built node records the target's type name alongside the field name.
    return new TypedExpr<>(fty, this.factory.eget(target.getExpr(), namety.getName(), field.getIdent()));
  }
}
