/*
 * Visitor over the seven instruction node classes, with one visit overload each; T is the value
 * produced per node and E the throwable a visit may raise, so callers can propagate a chosen
 * checked exception.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.instruction.PIAssign;
import edu.obbenia.mjava.parser.syntax.instruction.PIBlock;
import edu.obbenia.mjava.parser.syntax.instruction.PIEmpty;
import edu.obbenia.mjava.parser.syntax.instruction.PIIf;
import edu.obbenia.mjava.parser.syntax.instruction.PIPrint;
import edu.obbenia.mjava.parser.syntax.instruction.PIReturn;
import edu.obbenia.mjava.parser.syntax.instruction.PIWhile;

public interface PInstrVisitor<T, E extends Throwable> {
    T visit(PIEmpty v) throws E;

    T visit(PIAssign v) throws E;

    T visit(PIBlock v) throws E;

    T visit(PIIf v) throws E;

    T visit(PIWhile v) throws E;

    T visit(PIReturn v) throws E;

    T visit(PIPrint v) throws E;
}
