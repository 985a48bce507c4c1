package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Revert the top of the stack boolean
 */
public final class NOT extends AsmInstruction
{
    public NOT() {}

    /**
     * Has no operand; always printed as the bare mnemonic NOT.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
