/*
 * Result-free counterpart of PInstrVisitor over the same seven instruction classes;
 * M_PInstrVisitor wraps an implementation to make it usable as a PInstrVisitor<Void, E>. Each
 * visit acts by side effect and may throw E.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.instruction.PIAssign;
import edu.obbenia.mjava.parser.syntax.instruction.PIBlock;
import edu.obbenia.mjava.parser.syntax.instruction.PIEmpty;
import edu.obbenia.mjava.parser.syntax.instruction.PIIf;
import edu.obbenia.mjava.parser.syntax.instruction.PIPrint;
import edu.obbenia.mjava.parser.syntax.instruction.PIReturn;
import edu.obbenia.mjava.parser.syntax.instruction.PIWhile;

public interface PVoidInstrVisitor<E extends Throwable> {
    void visit(PIEmpty v) throws E;

    void visit(PIAssign v) throws E;

    void visit(PIBlock v) throws E;

    void visit(PIIf v) throws E;

    void visit(PIWhile v) throws E;

    void visit(PIReturn v) throws E;

    void visit(PIPrint v) throws E;
}
