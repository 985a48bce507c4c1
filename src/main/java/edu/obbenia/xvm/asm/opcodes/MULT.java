package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Multiplies the two top values from the stack
 * if they are K
 */
public final class MULT extends AsmInstruction
{
    public MULT() {}

    /**
     * The Printer shows this class as MUL, so its text differs from getName().
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
