/*
 * Represents a return instruction whose result expression is optional; accept dispatches the node
 * to the visitor's return overload.
 */
package edu.obbenia.mjava.parser.syntax.instruction;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PInstrVisitor;

import java.util.Optional;

import lombok.Getter;
import lombok.NonNull;

/** A return instruction */
@Getter
public final class PIReturn extends PInstr {
	/**
	 * An empty Optional stands for a return with no value; the field itself is not null because
	 * the constructor rejects null.
	 */
	@NonNull
	private final Optional<PExpr> result;
	
	public PIReturn(@NonNull Range range, @NonNull Optional<PExpr> result) {
		super(range); //Parent constructor sets the range
		this.result = result;
	}
	
	@Override
	public <T, E extends Throwable> T accept(final PInstrVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
}
