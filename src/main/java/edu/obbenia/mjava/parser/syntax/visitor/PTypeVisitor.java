/*
 * Visitor over the two type node classes; PTBase and PTNamed dispatch here through accept.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.type.PTBase;
import edu.obbenia.mjava.parser.syntax.type.PTNamed;

public interface PTypeVisitor<T, E extends Throwable> {
    T visit(PTBase v) throws E;

    T visit(PTNamed v) throws E;
}
