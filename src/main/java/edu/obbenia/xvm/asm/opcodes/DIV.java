package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Divides the two top elements values on the stack
 * if they both are K
 */
public final class DIV extends AsmInstruction
{
    public DIV() {}

    /**
     * Dispatches to visit(DIV, P); the instruction holds no operand of its own.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
