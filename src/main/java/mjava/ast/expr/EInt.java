/*
 * Integer literal expression node holding a Java int, where the no-argument constructor yields
 * zero.
 */
package mjava.ast.expr;

import mjava.ast.AbstractExpr;
import mjava.ast.visitor.ExprVisitor;

public final class EInt extends AbstractExpr {
	private final int value;

	public EInt() { this(0); }

	public EInt(int value) { this.value = value; }

	public <E extends Exception> void accept(ExprVisitor<E> v) throws E {
		v.visit(this);
	}

	public int getValue() { return value; }
}
