package edu.obbenia.mjava.parser.syntax.expr;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PIdent;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PExprVisitor;

import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.NonNull;

/** A procedure call: f(e1, ..., en) */
@Getter
public final class PECall extends PExpr {
	@NonNull
	private final PIdent name;
	@NonNull
	private final Vector<PExpr> args;
	
	public PECall(@NonNull Range range, @NonNull PIdent name, @NonNull Stream<PExpr> args) {
		super(range); //Parent constructor sets the range
		this.name = name;
		// Consumes the stream; the arguments keep their encounter order.
		this.args = args.collect(Collectors.toCollection(Vector::new));
	}
	
	/**
	 * Hand-written, so Lombok skips its getter and callers get a read-only view of the arguments.
	 */
	public List<PExpr> getArgs() {
		return Collections.unmodifiableList(args);
	}
	
	@Override
	public <T, E extends Throwable> T accept(PExprVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
}
