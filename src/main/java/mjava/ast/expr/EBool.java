/*
 * Boolean literal expression node, where the no-argument constructor yields false.
 */
package mjava.ast.expr;

import mjava.ast.AbstractExpr;
import mjava.ast.visitor.ExprVisitor;

public final class EBool extends AbstractExpr {
	private final boolean value;

	public EBool() { this(false); }

	public EBool(boolean value) { this.value = value; }

	public boolean getValue() { return value; }

	@Override
	public <E extends Exception> void accept(ExprVisitor<E> v) throws E { v.visit(this); }
}
