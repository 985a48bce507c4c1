/*
 * Represents a loop node pairing a condition expression with a single body instruction; unlike the
 * other instruction nodes here, this class is not final and can be subclassed.
 */
package edu.obbenia.mjava.parser.syntax.instruction;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PInstrVisitor;

import lombok.Getter;
import lombok.NonNull;

/** A while instruction */
@Getter
public class PIWhile extends PInstr {
	@NonNull
	private final PExpr condition;
	@NonNull
	private final PInstr body;

	/**
	 * Lombok checks all three arguments and throws NullPointerException on a null one.
	 */
	public PIWhile(@NonNull Range range, @NonNull PExpr condition, @NonNull PInstr body) {
		super(range); //Parent constructor sets the range
		this.condition = condition;
		this.body = body;
	}

	@Override
	public <T, E extends Throwable> T accept(PInstrVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
}
