package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Remove the top of the stack (which must be a label)
 * and jump to that label (reset the program counter
 * to the value from the stack)
 */
public final class RET extends AsmInstruction
{
    public RET() {}

    /**
     * Unlike GSB it carries no address field, so it always prints as a bare RET.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
