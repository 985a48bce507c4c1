/*
 * Parsed field read e.f: the target is the expression whose value holds the field, and the field
 * is an identifier carrying its own range.
 */
package edu.obbenia.mjava.parser.syntax.expr;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PIdent;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PExprVisitor;

import lombok.Getter;
import lombok.NonNull;

/** A field read: e.f */
@Getter
public final class PEGet extends PExpr {
	@NonNull
	private final PExpr target;
	/**
	 * The field's range covers only its name, separate from the range of the whole expression.
	 */
	@NonNull
	private final PIdent field;
	
	public PEGet(@NonNull Range range, @NonNull PExpr target, @NonNull PIdent field) {
		super(range); //Parent constructor sets the range
		this.target = target;
		this.field = field;
	}
	
	@Override
	public <T, E extends Throwable> T accept(PExprVisitor<T, E> visitor) throws E {
		// Dispatches to the visitor's PEGet overload.
		return visitor.visit(this);
	}
}
