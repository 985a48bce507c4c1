/*
 * Parsed variable read, holding only the variable's identifier and the range of the expression.
 */
package edu.obbenia.mjava.parser.syntax.expr;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PIdent;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PExprVisitor;

import lombok.Getter;
import lombok.NonNull;

/** A variable read */
@Getter
public final class PEVar extends PExpr {
	/**
	 * Resolving the name to a declared variable is left to later stages; here it is just the
	 * identifier and its range.
	 */
	@NonNull
	private final PIdent name;
	
	public PEVar(@NonNull Range range, @NonNull PIdent name) {
		super(range); //Parent constructor sets the range
		this.name = name;
	}
	
	@Override
	public <T, E extends Throwable> T accept(PExprVisitor<T, E> visitor) throws E {
		// Dispatches to the visitor's PEVar overload.
		return visitor.visit(this);
	}
}
