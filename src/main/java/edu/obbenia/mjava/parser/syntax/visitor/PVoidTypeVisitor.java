/*
 * Side-effect-only visitor for PTBase and PTNamed; M_PTypeVisitor adapts it to PTypeVisitor.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.type.PTBase;
import edu.obbenia.mjava.parser.syntax.type.PTNamed;

public interface PVoidTypeVisitor<E extends Throwable> {
    void visit(PTBase v) throws E;

    void visit(PTNamed v) throws E;
}
