package edu.obbenia.mjava.parser.syntax.instruction;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PIdent;
import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PInstrVisitor;

import java.beans.ConstructorProperties;
import java.util.Optional;

import lombok.Getter;
import lombok.NonNull;

/**
 * An x := e instruction. The left value is optional since can be omitted on the
 * lhs.
 */
@Getter
public final class PIAssign extends PInstr {
	/** The following syntax is supported: a var, or e.f, or this.f */
	public static class PLValue {
		/**
		 * Empty for a plain variable; holds the object expression for e.f and this.f.
		 */
		public final Optional<PExpr> target;//Exists for e.f and this.f
		public final PIdent name;//a or f
		@ConstructorProperties({"target", "name"})
		public PLValue(Optional<PExpr> target, PIdent name) {
			this.target = target;
			this.name = name;
		}
	}
	
	@NonNull
	private final Optional<PLValue> lvalue;
	@NonNull
	private final PExpr rvalue;

	/**
	 * Lombok rejects a null argument with a NullPointerException; an empty lvalue stands for an
	 * omitted left-hand side.
	 */
	public PIAssign(
			@NonNull Range range, 
			@NonNull Optional<PLValue> lvalue, 
			@NonNull PExpr rvalue
	) {
		super(range); //Parent constructor sets the range
		this.lvalue = lvalue;
		this.rvalue = rvalue;
	}

	public Optional<PIdent> getLName() {
		return lvalue.map(x -> x.name);
	}

	/**
	 * Empty both when the left value is omitted and when it is a plain variable, since flatMap
	 * merges the two cases.
	 */
	public Optional<PExpr> getLTarget() {
		return lvalue.flatMap(x -> x.target);
	}
	
	@Override
	public <T, E extends Throwable> T accept(final PInstrVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
}
