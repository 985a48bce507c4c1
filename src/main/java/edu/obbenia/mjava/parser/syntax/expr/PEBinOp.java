/*
 * Parsed binary-operator expression: one BinOp with a left and right operand subtree, all
 * non-null, plus the range of the whole expression; the parser tests show 1 - 2 - 3 nesting the
 * first subtraction as left.
 */
package edu.obbenia.mjava.parser.syntax.expr;

import edu.obbenia.mjava.ast.BinOp;
import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PExprVisitor;

import lombok.Getter;
import lombok.NonNull;

/** A binary operator applied to two expressions */
@Getter
public final class PEBinOp extends PExpr {
	/**
	 * Lombok inserts null checks for these fields into the constructor, so a missing operand
	 * throws at construction.
	 */
	@NonNull
	private final BinOp op;
	@NonNull
	private final PExpr left;
	@NonNull
	private final PExpr right;
	
	public PEBinOp(@NonNull Range range, @NonNull BinOp op, @NonNull PExpr left, @NonNull PExpr right) {
		super(range); //Parent constructor sets the range
		this.op = op;
		this.left = left;
		this.right = right;
	}
	
	@Override
	public <T, E extends Throwable> T accept(PExprVisitor<T, E> visitor) throws E {
		// Overload resolution picks the visitor's PEBinOp method, which is why every subclass
		// repeats this body.
		return visitor.visit(this);
	}
}
