/*
 * Print statement node wrapping one expression, which the Lombok-generated constructor rejects
 * with NullPointerException when it is null.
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
public final class IPrint extends AbstractInstruction {
    @NonNull
    private final AbstractExpr expr;

    @Override
    public <E extends Exception> void accept (InstructionVisitor<E> v) throws E {
        v.visit (this);
    }
}
