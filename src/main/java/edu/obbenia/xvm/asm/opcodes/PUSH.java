package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Push an integer value (immediate) to the top of the stack
 */
public final class PUSH extends AsmInstruction
{
    private int value;

    public PUSH(int value) { this.value = value; }
    public int getValue() { return value; }

    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }

    /**
     * Reports the value as imm, e.g. PUSH[imm=3].
     */
    @Override public String toString() { return String.format("%s[imm=%d]", getName(), value); }
}
