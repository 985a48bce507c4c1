/*
 * Return statement node whose result expression is optional.
 */
package mjava.ast.instruction;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

import mjava.ast.AbstractExpr;
import mjava.ast.AbstractInstruction;
import mjava.ast.visitor.InstructionVisitor;

@Getter
@AllArgsConstructor
public final class IReturn extends AbstractInstruction {
	@NonNull private final Optional<AbstractExpr> result;
	
	/**
	 * Builds a bare return with no result; a null Optional passed to the other constructor fails
	 * Lombok's null check instead.
	 */
	public IReturn() { this (Optional.empty()); }
	
	@Override
	public<E extends Exception> void accept (InstructionVisitor<E> v) throws E {
		v.visit(this);
	}
}
