package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Remove the top of the stack (which must be a label)
 * and jump to that label (push the program counter
 * to the stack)
 */
public final class GSB extends AsmInstruction
{
    private String address;

    /**
     * The no-argument form leaves address null; Printer then omits the operand and prints just
     * GSB.
     */
    public GSB() { this(null); }
    public GSB(String address) { this.address = address; }
    public String getAddress() { return address; }

    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }

    /**
     * A null address shows here as address=null.
     */
    @Override public String toString() { return String.format("%s[address=%s]", getName(), address); }
}
