/*
 * Base type for expression nodes, where accept passes the node to the matching visit overload of
 * an expression visitor.
 */
package mjava.ast;

import edu.obbenia.mjava.ast.Expr;

import mjava.ast.visitor.ExprVisitor;

public abstract class AbstractExpr implements Expr {

	public abstract <E extends Exception> void accept(ExprVisitor<E> v) throws E;
}
