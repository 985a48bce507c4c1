/*
 * Type-checks parsed instructions and rebuilds them through the instruction half of a Factory,
 * handing every expression to one ExprTypingVisitor over the same environment. Each visit returns
 * an Optional instruction that is empty when the statement produces nothing, so blocks can drop
 * empty statements and collapse. The return type given at construction is used only by return
 * statements, and an empty one marks a procedure without a result. Checking stops at the first
 * MJavaTypingError thrown.
 */
package edu.obbenia.mjava.typing;

import edu.obbenia.mjava.ast.Expr;
import edu.obbenia.mjava.ast.Instruction;
import edu.obbenia.mjava.ast.LValue;
import edu.obbenia.mjava.ast.TType;
import edu.obbenia.mjava.ast.TypedExpr;
import edu.obbenia.mjava.ast.factory.Factory;
import edu.obbenia.mjava.ast.factory.InstrFactory;
import edu.obbenia.mjava.ast.type.TBase;
import edu.obbenia.mjava.ast.type.TNamed;
import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.instruction.PIAssign;
import edu.obbenia.mjava.parser.syntax.instruction.PIBlock;
import edu.obbenia.mjava.parser.syntax.instruction.PIEmpty;
import edu.obbenia.mjava.parser.syntax.instruction.PIIf;
import edu.obbenia.mjava.parser.syntax.instruction.PIPrint;
import edu.obbenia.mjava.parser.syntax.instruction.PIReturn;
import edu.obbenia.mjava.parser.syntax.instruction.PIWhile;
import edu.obbenia.mjava.parser.syntax.visitor.PInstrVisitor;
import edu.obbenia.mjava.typing.exn.MJavaTypingError;

import java.util.Optional;
import java.util.Vector;

import lombok.NonNull;

@SuppressWarnings("unchecked")
public final class InstrTypingVisitor<E extends Expr, I extends Instruction> implements PInstrVisitor<Optional<I>, MJavaTypingError> {

  ///////////////////////////////////////////////////////////////////////////
  ///   Static Shortcuts                                                  ///
  ///////////////////////////////////////////////////////////////////////////

  public static <E extends Expr, I extends Instruction> I visit(@NonNull Environment environment,
                                                                @NonNull Factory<E, I> factory,
                                                                @NonNull Optional<TType> rtype,
                                                                @NonNull PInstr instruction) throws MJavaTypingError {
    final var visitor = new InstrTypingVisitor<E, I>(environment, factory, rtype);
    final var result  = instruction.accept(visitor);
    // A top-level statement that yields nothing becomes the factory's zero-argument block, so
    // callers always get an instruction.
    return result.orElseGet(factory.instr::iblock);
  }

  ///////////////////////////////////////////////////////////////////////////
  ///   Fields                                                            ///
  ///////////////////////////////////////////////////////////////////////////

  @NonNull private final Environment environment;
  @NonNull private final InstrFactory<E, I> factory;
  /**
   * Return type of the enclosing procedure; empty when it returns nothing.
   */
  @NonNull private final Optional<TType> rtype;
  /**
   * Expression checker built from the factory's expression half; its checkAssign serves every
   * statement-level type check.
   */
  @NonNull private final ExprTypingVisitor<E> forExpr;

  public InstrTypingVisitor(@NonNull Environment environment,
                            @NonNull Factory<E, I> factory,
                            @NonNull Optional<TType> rtype) {
    this.environment = environment;
    this.factory     = factory.instr;
    this.rtype       = rtype;
    this.forExpr     = new ExprTypingVisitor<>(environment, factory.expr);
  }

  ///////////////////////////////////////////////////////////////////////////
  ///   Implementation                                                    ///
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public Optional<I> visit(PIEmpty v) throws MJavaTypingError {
    // Empty means no instruction, and the enclosing block drops it.
    return Optional.empty();
  }

  @Override
  public Optional<I> visit(PIAssign v) throws MJavaTypingError {
    // The right-hand side is typed before the target, so its errors are reported first.
    final var rvalue = v.getRvalue().accept(forExpr);

    final var tg     = v.getLvalue();
    var lvalue       = Optional.<LValue<E>>empty();

    // With no target, the right-hand side is kept as an expression statement and its type is
    // checked against nothing.
    if (tg.isPresent()) {
      final var plvalue = tg.get();
      if (plvalue.target.isPresent()) {
        final var etarget = plvalue.target.get().accept(forExpr);
        final var tty     = etarget.getType();

        // Fields can only be assigned on values of a named type; an untyped target, or an int one,
        // fails here.
        if (!tty.map(TType::isNamed).orElse(false)) {
          throw MJavaTypingError.expectRecordType(plvalue.target.get().getLocation(), tty);
        }

        final var namety = (TNamed) tty.get();
        final var field  = plvalue.name;
        final var tydecl = this.environment.getNamedType(namety.getName());
        final var fty    = tydecl.getAllFields().get(field.getIdent());

        if (fty == null) {
          throw MJavaTypingError.noSuchRecordField(field.getLocation(), field.getIdent(), namety.getName());
        }

        // The right-hand side must be assignable to the field's declared type.
        forExpr.checkAssign(v.getRvalue().getLocation(), rvalue.getType(), fty);
        lvalue = Optional.of(new LValue<>(Optional.of(etarget), field.getIdent()));
      } else { // no field, use local variable
        final var var  = plvalue.name;
        final var decl = this.environment.getVar(var.getIdent());

        if (decl == null) {
          throw MJavaTypingError.unknownVariable(var.getLocation(), var.getIdent());
        }

        // The right-hand side must be assignable to the variable's declared type.
        forExpr.checkAssign(v.getRvalue().getLocation(), rvalue.getType(), decl.getType());
        lvalue = Optional.of(new LValue<>(var.getIdent()));
      }
    }

    return Optional.of(this.factory.iassign(lvalue, rvalue.getExpr()));
  }

  @Override
  public Optional<I> visit(PIBlock v) throws MJavaTypingError {
    final var instrs = new Vector<I>();
    for (var pi : v.getInstructions()) {
      final var i = pi.accept(this);
      if (i.isPresent()) {
        instrs.add(i.get());
      }
    }
    // No instructions gives empty, one is returned unwrapped, and more become a block; e.g. { ; x
    // = 1; } yields just the assignment.
    switch (instrs.size()) {
      case 0 : return Optional.empty();
      case 1 : return Optional.of(instrs.get(0));
      default: return Optional.of(this.factory.iblock(instrs));
    }
  }

  @Override
  public Optional<I> visit(PIIf v) throws MJavaTypingError {
    final var c  = v.getCondition().accept(forExpr);
    // Both branches are typed before the condition is checked; an empty branch becomes an empty
    // block, so iif always gets two instructions.
    final var s1 = v.getIftrue().accept(this).orElseGet(factory::iblock);
    final var s2 = v.getIffalse().accept(this).orElseGet(factory::iblock);

    // Conditions must be bool, e.g. if (1) fails at the condition's range.
    forExpr.checkAssign(v.getCondition().getLocation(), c.getType(), TBase.BOOL);

    return Optional.of(this.factory.iif(c.getExpr(), s1, s2));
  }

  @Override
  public Optional<I> visit(PIWhile v) throws MJavaTypingError {
    final var c = v.getCondition().accept(forExpr);
    // An empty loop body becomes an empty block.
    final var s = v.getBody().accept(this).orElseGet(factory::iblock);

    forExpr.checkAssign(v.getCondition().getLocation(), c.getType(), TBase.BOOL);

    return Optional.of(this.factory.iwhile(c.getExpr(), s));
  }

  @Override
  public Optional<I> visit(PIReturn v) throws MJavaTypingError {
    var e = Optional.<TypedExpr<E>>empty();

    if (v.getResult().isPresent()) {
      e = Optional.of(v.getResult().get().accept(forExpr));
    }

    // Type of the returned value; empty when there is no value or the value has no type.
    final var ety = e.flatMap(x -> x.getType());

    if (rtype.isPresent()) {
      // Errors point at the returned expression, or at the return statement itself when it has
      // none.
      final var rg = v.getResult().map(x -> x.getLocation()).orElse(v.getLocation());
      // In a procedure with a result type, a bare return has an empty type and therefore fails
      // here.
      forExpr.checkAssign(rg, ety, rtype.get());
    } else if (ety.isPresent()) {
      // A procedure without a result type rejects a return whose value has a type.
      throw MJavaTypingError.returnInVoidProc(v.getLocation());
    }

    return Optional.of(this.factory.ireturn(e.map(x -> x.getExpr())));
  }

  @Override
  public Optional<I> visit(PIPrint v) throws MJavaTypingError {
    final var expr = v.getExpr().accept(forExpr);
    // Only int values can be printed, so printing a bool fails at the expression's range.
    forExpr.checkAssign(v.getExpr().getLocation(), expr.getType(), TBase.INT);
    return Optional.of(this.factory.iprint(expr.getExpr()));
  }
}
