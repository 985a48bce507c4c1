package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Subtracts the top value from the stack from the second element
 * from the stack
 */
public final class SUB extends AsmInstruction
{
    public SUB() {}

    /**
     * Dispatches to visit(SUB, P); there are no fields, so operands come only from the stack.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
