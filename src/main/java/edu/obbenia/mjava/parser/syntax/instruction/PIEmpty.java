/*
 * Represents a skip instruction that carries only its source range; visiting it calls the
 * visitor's overload for this type and returns its result.
 */
package edu.obbenia.mjava.parser.syntax.instruction;

import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PInstrVisitor;

import lombok.NonNull;

/** The skip instruction */
public final class PIEmpty extends PInstr {
	
	public PIEmpty(@NonNull Range range) {
		super(range);
	}
	
	@Override
	public <T, E extends Throwable> T accept(final PInstrVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
}
