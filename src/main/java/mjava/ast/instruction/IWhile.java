/*
 * Loop statement node that pairs a condition expression with a body instruction, and the
 * Lombok-generated constructor rejects either one with NullPointerException when it is null.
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
public final class IWhile extends AbstractInstruction {
    @NonNull private final AbstractExpr condition;
    @NonNull private final AbstractInstruction body;

    @Override
    public <E extends Exception> void accept(InstructionVisitor<E> v) throws E {
        v.visit(this);
    }
}
