package edu.obbenia.mjava.parser.syntax;

import edu.obbenia.mjava.parser.syntax.location.Located;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PTopDefVisitor;

import lombok.NonNull;

/** A toplevel definition: a procedure or a record type */
public abstract class PTopDef extends Located {
	
	public PTopDef(@NonNull Range range) {
		super(range); //Parent constructor sets the range
	}
	
	public abstract <T, E extends Throwable> T accept(PTopDefVisitor<T, E> visitor) throws E;
}
