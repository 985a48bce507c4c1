package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Copies the top of the stack, which must be an address,
 * shifted by an offset (immediate), to the top of the stack
 */
public final class FETCH extends AsmInstruction
{
    private int offset;

    /**
     * Any int is accepted, negatives included; Printer shows it left-justified in eight columns.
     */
    public FETCH(int offset) { this.offset = offset; }
    public int getOffset() { return offset; }

    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }

    /**
     * Reports the offset as imm, e.g. FETCH[imm=3].
     */
    @Override public String toString() { return String.format("%s[imm=%d]", getName(), offset); }
}
