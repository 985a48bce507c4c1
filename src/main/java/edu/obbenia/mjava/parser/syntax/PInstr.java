/*
 * Abstract base of parsed instruction nodes, keeping each one's source range and routing visitors
 * to the right overload through accept.
 */
package edu.obbenia.mjava.parser.syntax;

import edu.obbenia.mjava.parser.syntax.location.Located;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PInstrVisitor;

import lombok.NonNull;

/** An instruction */
public abstract class PInstr extends Located {
	
	public PInstr(@NonNull Range range) {
		super(range); //Parent constructor sets the range
	}
	
	/**
	 * T is the visitor's result type and E the checked exception it may throw, passed straight
	 * through.
	 */
	public abstract <T, E extends Throwable> T accept(PInstrVisitor<T, E> visitor) throws E;
}
