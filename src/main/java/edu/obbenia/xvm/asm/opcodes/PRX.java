package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Prints the top of the id stack
 */
public final class PRX extends AsmInstruction
{
    public PRX() {}

    /**
     * Has no operand; always printed as the bare mnemonic PRX.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
