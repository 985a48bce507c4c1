package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Removes the top of the stack and jump to the given address if the top of the
 * stack's head is K. Note that the address is a deregistered pointer.
 */
public final class GTZ extends AsmInstruction
{
    private String address;

    public GTZ(String address)
    {
        // Unlike GTO and GSB, a target is required; rejecting null here means Printer always shows
        // an operand for GTZ.
        if(address == null)
            throw new IllegalArgumentException("address");

        this.address = address;
    }

    public String getAddress() { return address; }

    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }

    @Override public String toString() { return String.format("%s[address=%s]", getName(), address); }
}
