/*
 * Function call expression node that holds a callee name and its argument expressions.
 */
package mjava.ast.expr;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import lombok.Getter;
import lombok.NonNull;

import mjava.ast.AbstractExpr;
import mjava.ast.visitor.ExprVisitor;

@Getter
public final class ECall extends AbstractExpr {
	@NonNull private String name;
	@NonNull private Vector<AbstractExpr> args;

	/**
	 * Keeps the given vector itself rather than a copy.
	 */
	public ECall(@NonNull String name, @NonNull Vector<AbstractExpr> args) {
		this.name = name;
		this.args = args;
	}

	/**
	 * Hides the stored vector behind a read-only view, so callers cannot add or remove arguments,
	 * though changes made through the vector passed in still show through.
	 */
	public List<AbstractExpr> getArgs() {
		return Collections.unmodifiableList(args);
	}

	@Override
	public <E extends Exception> void accept(ExprVisitor<E> visitor) throws E { visitor.visit(this); }
}
