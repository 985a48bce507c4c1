package edu.obbenia.mjava.parser.syntax.expr;

import edu.obbenia.mjava.ast.UniOp;
import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PExprVisitor;

import lombok.Getter;
import lombok.NonNull;

/** A unary operator applied to an expression: -e or !e */
@Getter
public final class PEUniOp extends PExpr {
	@NonNull
	private final UniOp op;
	@NonNull
	private final PExpr arg;
	
	public PEUniOp(@NonNull Range range, @NonNull UniOp op, @NonNull PExpr arg) {
		super(range); //Parent constructor sets the range
		this.op = op;
		this.arg = arg;
	}
	
	@Override
	public <T, E extends Throwable> T accept(PExprVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
}
