package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Puts the top of the stack at the address pointed on the second element
 * on the stack
 */
public final class WRITE extends AsmInstruction
{
    public WRITE() {}

    /**
     * Has no immediate operand, so the Printer shows only the mnemonic WRITE.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
