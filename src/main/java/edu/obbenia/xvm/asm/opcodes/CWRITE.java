package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * At the location defined by the top of the stack,
 * moves the top frame of the stack to the heap
 */
public final class CWRITE extends AsmInstruction
{
    public CWRITE() {}

    /**
     * Has no immediate operand, so it prints as the bare mnemonic CWRITE.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
