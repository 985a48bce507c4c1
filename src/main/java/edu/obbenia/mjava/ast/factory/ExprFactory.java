/*
 * Builds expression nodes of type E from literals, names, operators, calls, record creation and
 * field access; operands are plain Expr, except eget's record, which is typed E.
 */
package edu.obbenia.mjava.ast.factory;

import edu.obbenia.mjava.ast.BinOp;
import edu.obbenia.mjava.ast.Expr;
import edu.obbenia.mjava.ast.UniOp;

import java.util.Vector;

public interface ExprFactory<E extends Expr> {
    E ebool(boolean value);
    E eint(int value);
    E evar(String varname);
    E euniop(UniOp op, Expr sub);
    E ebinop(BinOp op, Expr left, Expr right);
    E ecall(String pname, Vector<Expr> args);
    E enew(String recname);
    E eget(E rec, String recname, String fieldname);
}
