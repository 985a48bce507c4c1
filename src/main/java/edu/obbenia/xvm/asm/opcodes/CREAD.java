package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Moves the heap frame from address (top_of_stack) to the top
 * of the stack (top frame of the stack)
 */
public final class CREAD extends AsmInstruction
{
    public CREAD() {}

    /**
     * Has no immediate operand, so it prints as the bare mnemonic CREAD.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
