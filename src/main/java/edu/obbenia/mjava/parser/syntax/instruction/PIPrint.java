/*
 * Represents a print instruction that wraps the single expression to output, together with its
 * source range; accept passes the node to the visitor's print overload.
 */
package edu.obbenia.mjava.parser.syntax.instruction;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PInstrVisitor;

import lombok.Getter;
import lombok.NonNull;

/** Printing an expression */
@Getter
public final class PIPrint extends PInstr {
	@NonNull
	private final PExpr expr;
	
	public PIPrint(@NonNull Range range, PExpr expr) {
		super(range); //Parent constructor sets the range
		this.expr = expr;
	}
	
	@Override
	public <T, E extends Throwable> T accept(PInstrVisitor<T, E> visitor) throws E {
		// Returns whatever the visitor's print overload produces and lets its exception type E
		// propagate.
		return visitor.visit(this);
	}
}
