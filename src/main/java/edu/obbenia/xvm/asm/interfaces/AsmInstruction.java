/*
 * Base for assembly instructions, named after the concrete class and dispatched to visitors via
 * accept.
 */
package edu.obbenia.xvm.asm.interfaces;

public abstract class AsmInstruction
{
    public final String getName() { return getClass().getSimpleName(); }
    public abstract<P, R> R accept(AsmVisitor<P, R> visitor, P arg);

    @Override public String toString() { return String.format("%s[]", getName()); }
}
