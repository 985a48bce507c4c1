/*
 * Operand-free instruction that prints the whole id stack. Visitors reach it through the PXR
 * overload.
 */
package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Prints the whole id stack
 */
public final class PXR extends AsmInstruction
{
    public PXR() {}

    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
