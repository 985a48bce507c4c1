/*
 * Assignment statement that pairs an rvalue expression with an optional target LValue, which stays
 * absent when no target name is given.
 */
package mjava.ast.instruction;

import edu.obbenia.mjava.ast.LValue;

import java.util.Optional;

import lombok.Getter;
import lombok.NonNull;

import mjava.ast.AbstractExpr;
import mjava.ast.AbstractInstruction;
import mjava.ast.visitor.InstructionVisitor;

@Getter
public final class IAssign extends AbstractInstruction {
	@NonNull private final Optional<LValue<AbstractExpr>> lvalue;
	@NonNull private final AbstractExpr rvalue;

	/**
	 * An empty Optional gives an empty target, and a present name becomes an LValue built from
	 * that name alone; this hand-written constructor gets no Lombok null check.
	 */
	public IAssign(Optional<String> lvalue, AbstractExpr rvalue){
		this.lvalue = lvalue.map(name -> new LValue<>(name));
		this.rvalue = rvalue;
	}

	/**
	 * Always yields a present target, and Optional.of throws NullPointerException when target is
	 * null.
	 */
	public IAssign(LValue<AbstractExpr> target, AbstractExpr rvalue) {
		this.lvalue = Optional.of(target);
		this.rvalue = rvalue;
	}

	@Override
	public <E extends Exception> void accept(InstructionVisitor<E> v) throws E {
		v.visit(this);
	}
}
