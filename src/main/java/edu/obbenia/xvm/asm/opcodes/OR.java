package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Bitwise OR on the top two elements from the stack
 * if they both are K
 */
public final class OR extends AsmInstruction
{
    public OR() {}

    /**
     * Has no operand, so the Printer shows it as the bare mnemonic OR.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
