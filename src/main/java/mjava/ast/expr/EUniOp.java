/*
 * Unary operator expression node that applies one operator to a single operand subtree.
 */
package mjava.ast.expr;

import edu.obbenia.mjava.ast.UniOp;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

import mjava.ast.AbstractExpr;
import mjava.ast.visitor.ExprVisitor;

@Getter
@AllArgsConstructor
public final class EUniOp extends AbstractExpr {
    @NonNull
    private final UniOp op;
    /**
     * With Lombok's NonNull, the generated constructor throws NullPointerException if the operator
     * or the operand is null.
     */
    @NonNull private final AbstractExpr expr;
    @Override
    public <E extends Exception> void accept(ExprVisitor<E> v) throws E {
        v.visit(this);
    }    
}
