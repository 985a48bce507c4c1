package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Allocates heap memory with the size of the top frame
 */
public final class ALLOC extends AsmInstruction
{
    public ALLOC() {}

    /**
     * The static type of this picks visit(ALLOC, P); there is no operand to print.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
