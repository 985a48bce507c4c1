package mjava.ast.expr;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

import mjava.ast.AbstractExpr;
import mjava.ast.visitor.ExprVisitor;

@Getter
@AllArgsConstructor
public final class ENew extends AbstractExpr {
    /**
     * Allocates a record of the named type. Lombok checks it in the generated constructor, so null throws.
     */
    @NonNull private final String name;

    @Override
    public <E extends Exception> void accept(ExprVisitor<E> v) throws E {
        v.visit(this);
    }
}
