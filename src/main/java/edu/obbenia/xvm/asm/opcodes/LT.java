package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Performs "less-than" bitwise operation on the two top stack frames.
 */
public final class LT extends AsmInstruction
{
    public LT() {}

    /**
     * Has no operand, so the Printer shows only the mnemonic LT.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
