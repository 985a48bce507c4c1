/*
 * Conditional statement node with a condition and two branches; both are required, so an if with
 * no else branch still needs some instruction, such as an empty IBlock, in iffalse.
 */
package mjava.ast.instruction;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

import mjava.ast.AbstractExpr;
import mjava.ast.AbstractInstruction;
import mjava.ast.visitor.InstructionVisitor;

@Getter
@AllArgsConstructor
public final class IIf extends AbstractInstruction {
	@NonNull private final AbstractExpr condition;
	@NonNull private final AbstractInstruction iftrue, iffalse;
	
	@Override
	public <E extends Exception> void accept(InstructionVisitor<E> v) throws E {
		v.visit(this);
	}
}
