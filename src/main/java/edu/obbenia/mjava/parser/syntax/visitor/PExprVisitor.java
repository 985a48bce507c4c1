/*
 * Visitor over the eight expression node classes, with one visit overload per class; T is the
 * result of a visit and E the throwable type a visit may raise, so each implementation picks both
 * for its own traversal.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.expr.PEBinOp;
import edu.obbenia.mjava.parser.syntax.expr.PEBool;
import edu.obbenia.mjava.parser.syntax.expr.PECall;
import edu.obbenia.mjava.parser.syntax.expr.PEGet;
import edu.obbenia.mjava.parser.syntax.expr.PEInt;
import edu.obbenia.mjava.parser.syntax.expr.PENew;
import edu.obbenia.mjava.parser.syntax.expr.PEUniOp;
import edu.obbenia.mjava.parser.syntax.expr.PEVar;

public interface PExprVisitor<T, E extends Throwable> {
    T visit(PEBool v) throws E;

    T visit(PEInt v) throws E;

    T visit(PEVar v) throws E;

    T visit(PENew v) throws E;

    T visit(PEGet v) throws E;

    T visit(PEUniOp v) throws E;

    T visit(PEBinOp v) throws E;

    T visit(PECall v) throws E;
}
