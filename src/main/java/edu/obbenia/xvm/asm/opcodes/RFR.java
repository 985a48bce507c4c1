package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Copies the top of the id stack to the top of the stack, with an
 * offset (immediate)
 */
public final class RFR extends AsmInstruction
{
    private int offset;

    /**
     * The offset may be any int; Printer renders it left-justified in eight columns.
     */
    public RFR(int offset) { this.offset = offset; }
    public int getOffset() { return offset; }

    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }

    /**
     * Reports the offset as imm, e.g. RFR[imm=2].
     */
    @Override public String toString() { return String.format("%s[imm=%d]", getName(), offset); }
}
