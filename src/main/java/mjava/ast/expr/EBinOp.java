/*
 * Binary operator expression node that holds an operator and two operand subtrees.
 */
package mjava.ast.expr;

import edu.obbenia.mjava.ast.BinOp;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

import mjava.ast.AbstractExpr;
import mjava.ast.visitor.ExprVisitor;

@Getter
@AllArgsConstructor
public final class EBinOp extends AbstractExpr {
	@NonNull private final BinOp op;
	/**
	 * With Lombok's NonNull, the generated constructor throws NullPointerException when the
	 * operator or either operand is null.
	 */
	@NonNull private final AbstractExpr left, right;

	@Override
	public <E extends Exception> void accept(ExprVisitor<E> v) throws E {
		v.visit(this);		
	}	
}
