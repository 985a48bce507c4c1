/*
 * Abstract base of parsed type nodes; like expressions and instructions, each carries a range and
 * is processed by a visitor.
 */
package edu.obbenia.mjava.parser.syntax;

import edu.obbenia.mjava.parser.syntax.location.Located;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PTypeVisitor;

import lombok.NonNull;

/** A type */
public abstract class PType extends Located {
	
	public PType(@NonNull Range range) {
		super(range); //Parent constructor sets the range
	}
	
	/**
	 * Subclasses implement this by calling visitor.visit(this) on their own type.
	 */
	public abstract <T, E extends Throwable> T accept(PTypeVisitor<T, E> visitor) throws E;
}
