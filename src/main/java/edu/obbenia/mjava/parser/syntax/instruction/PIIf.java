/*
 * Represents a two-branch conditional holding a condition expression and a then and an else
 * instruction, all required; accept routes the node to the visitor's if overload.
 */
package edu.obbenia.mjava.parser.syntax.instruction;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PInstrVisitor;

import lombok.Getter;
import lombok.NonNull;

/** An if instruction */
@Getter
public final class PIIf extends PInstr {
	@NonNull
	private final PExpr condition;
	@NonNull
	private final PInstr iftrue;
	@NonNull
	private final PInstr iffalse;
	
	/**
	 * Both branches must be given, and Lombok's NonNull makes the constructor throw
	 * NullPointerException for any null argument.
	 */
	public PIIf(
			@NonNull Range range, 
			@NonNull PExpr condition,
			@NonNull PInstr iftrue,
			@NonNull PInstr iffalse
	) {
		super(range); //Parent constructor sets the range
		this.condition = condition;
		this.iftrue = iftrue;
		this.iffalse = iffalse;
	}
	
	@Override
	public <T, E extends Throwable> T accept(PInstrVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
}
