package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Add the two top elements from the stack
 */
public final class ADD extends AsmInstruction
{
    public ADD() {}

    /**
     * Passing this as ADD selects the visit(ADD, P) overload at compile time.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
