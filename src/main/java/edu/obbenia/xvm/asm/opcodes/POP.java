/*
 * Instruction that drops the top of the stack. It takes no operands and prints as a bare POP.
 */
package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Drops the top of the stack
 */
public final class POP extends AsmInstruction
{
    public POP() {}

    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
