/*
 * Operand-free instruction that stops program execution. Its accept routes visitors to the STOP
 * overload.
 */
package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Stops the execution of the program
 */
public final class STOP extends AsmInstruction
{
    public STOP() {}

    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
