/*
 * Parsed integer literal, stored as a Java int together with the range it was written at.
 */
package edu.obbenia.mjava.parser.syntax.expr;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PExprVisitor;

import lombok.Getter;
import lombok.NonNull;

/** An integer literal */
@Getter
public final class PEInt extends PExpr {
	private final int value;
	
	public PEInt(@NonNull Range range, int value) {
		super(range); //Parent constructor sets the range
		this.value = value;
	}
	
	@Override
	public <T, E extends Throwable> T accept(PExprVisitor<T, E> visitor) throws E {
		// Dispatches to the visitor's PEInt overload.
		return visitor.visit(this);
	}
}
