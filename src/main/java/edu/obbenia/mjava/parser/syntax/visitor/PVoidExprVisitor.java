/*
 * Result-free counterpart of PExprVisitor covering the same eight expression classes;
 * implementations act only through side effects, and M_PExprVisitor wraps one so it can be used
 * where a PExprVisitor<Void, E> is expected. A visit may throw E.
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

public interface PVoidExprVisitor<E extends Throwable> {
    void visit(PEBool v) throws E;

    void visit(PEInt v) throws E;

    void visit(PEVar v) throws E;

    void visit(PENew v) throws E;

    void visit(PEGet v) throws E;

    void visit(PEUniOp v) throws E;

    void visit(PEBinOp v) throws E;

    void visit(PECall v) throws E;
}
