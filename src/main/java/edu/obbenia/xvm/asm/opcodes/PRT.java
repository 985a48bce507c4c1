/*
 * Operand-free instruction that prints the top of the stack. Printer renders it as a plain PRT.
 */
package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Prints the top of the stack
 */
public final class PRT extends AsmInstruction
{
    public PRT() {}

    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
