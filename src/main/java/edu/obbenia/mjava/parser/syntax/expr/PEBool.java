package edu.obbenia.mjava.parser.syntax.expr;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PExprVisitor;

import lombok.NonNull;

/** A boolean literal: true or false */
public final class PEBool extends PExpr {
	private final boolean value;
	
	public PEBool(@NonNull Range range, boolean value) {
		super(range); //Parent constructor sets the range
		this.value = value;
	}
	
	/** Hand-written, since Lombok would name a boolean getter isValue */
	public boolean getValue() {
		return value;
	}
	
	@Override
	public <T, E extends Throwable> T accept(PExprVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
}
