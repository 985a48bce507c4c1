package edu.obbenia.xvm.asm.opcodes;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;

/**
 * Prefixes the two top stack frames words with a boolean bit
 * indicating if their heads are equal
 */
public final class EQ extends AsmInstruction
{
    public EQ() {}

    /**
     * Has no immediate operand, so the Printer shows only the mnemonic EQ.
     */
    @Override public<P, R> R accept(AsmVisitor<P, R> visitor, P arg) { return visitor.visit(this, arg); }
}
