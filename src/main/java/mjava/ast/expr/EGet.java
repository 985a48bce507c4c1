/*
 * Field access expression node that reads a named field from a target expression; the target's
 * class name is given as a string and wrapped in a TNamed.
 */
package mjava.ast.expr;

import edu.obbenia.mjava.ast.type.TNamed;

import lombok.Getter;
import lombok.NonNull;

import mjava.ast.AbstractExpr;
import mjava.ast.visitor.ExprVisitor;

@Getter
public final class EGet extends AbstractExpr {
	@NonNull private final AbstractExpr target;
	@NonNull private final TNamed tgType;
	@NonNull private final String field;

	/**
	 * The type name is wrapped here, so the Lombok getter getTgType returns the TNamed while
	 * getTargetType gives back the plain string.
	 */
	public EGet(@NonNull AbstractExpr target, @NonNull String tgType, @NonNull String field) {
		this.target = target;
		this.tgType = new TNamed(tgType);
		this.field = field;
	}

	/**
	 * Unwraps the stored TNamed to its name.
	 */
	public String getTargetType() {
		return tgType.getName();
	}

	@Override
	public <E extends Exception> void accept(ExprVisitor<E> v) throws E {
		v.visit(this);
	}
}
