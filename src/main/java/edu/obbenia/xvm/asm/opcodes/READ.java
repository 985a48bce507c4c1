package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Puts the value pointed by the address from the top of the stack
 * on the top of the stack
 */
public final class READ extends AsmInstruction
{
    public READ() {}

    /**
     * Has no immediate operand, so the Printer shows only the mnemonic READ.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
