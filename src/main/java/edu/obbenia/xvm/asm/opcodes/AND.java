package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Bitwise AND on the top two elements from the stack
 * if they both are K
 */
public final class AND extends AsmInstruction
{
    public AND() {}

    /**
     * Has no operand, so the Printer shows it as the bare mnemonic AND.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
