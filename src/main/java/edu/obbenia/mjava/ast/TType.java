/*
 * Abstract base for types, with instanceof tests, casts to the base or named subclass, and visitor
 * dispatch.
 */
package edu.obbenia.mjava.ast;

import edu.obbenia.mjava.ast.type.TBase;
import edu.obbenia.mjava.ast.type.TNamed;
import edu.obbenia.mjava.ast.visitor.TypeVisitor;

public abstract class TType {
    public boolean isBase() { return this instanceof TBase; }
    public boolean isNamed() { return this instanceof TNamed; }

    /**
     * Throws ClassCastException when isBase is false, so test first.
     */
    public TBase asBase() { return (TBase)this; }
    public TNamed asNamed() { return (TNamed)this; }

    public abstract <R, P, E extends Exception> R accept(TypeVisitor<R, P, E> visitor, P parameter) throws E;
}
