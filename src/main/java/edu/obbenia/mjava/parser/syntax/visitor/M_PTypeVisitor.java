/*
 * Adapts a PVoidTypeVisitor to PTypeVisitor<Void, E>: each overload passes the type node to the
 * wrapped visitor's matching overload and returns null, and exceptions of type E propagate
 * unchanged.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.type.PTBase;
import edu.obbenia.mjava.parser.syntax.type.PTNamed;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class M_PTypeVisitor<E extends Throwable> implements PTypeVisitor<Void, E> {
    protected final PVoidTypeVisitor<E> visitor;

    @Override
    public Void visit(PTBase v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PTNamed v) throws E {
        visitor.visit(v);
        return null;
    }
}
