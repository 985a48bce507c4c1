/*
 * Abstract base of every parsed expression node; it holds the source range and lets a generic
 * visitor, which fixes the result and exception types, dispatch on the concrete node.
 */
package edu.obbenia.mjava.parser.syntax;

import edu.obbenia.mjava.parser.syntax.location.Located;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PExprVisitor;

import lombok.NonNull;

/** An expression */
public abstract class PExpr extends Located {
	
	public PExpr(@NonNull Range range) {
		super(range); //Parent constructor sets the range
	}
	
	/**
	 * Each concrete subclass answers by calling the visitor's overload for its own type.
	 */
	public abstract <T, E extends Throwable> T accept(PExprVisitor<T, E> visitor) throws E;
}
