/*
 * Declares one visit overload per instruction class. A visitor computes a result of type R for
 * every opcode, given an extra argument of type P. Each instruction's accept calls the overload
 * for its own class, which is how Printer turns instructions into text. Adding an opcode means
 * adding an overload here, and every implementing visitor must then supply it.
 */
package edu.obbenia.xvm.asm.interfaces;

import edu.obbenia.xvm.asm.opcodes.ADD;
import edu.obbenia.xvm.asm.opcodes.ALLOC;
import edu.obbenia.xvm.asm.opcodes.AND;
import edu.obbenia.xvm.asm.opcodes.CREAD;
import edu.obbenia.xvm.asm.opcodes.CWRITE;
import edu.obbenia.xvm.asm.opcodes.DIV;
import edu.obbenia.xvm.asm.opcodes.EQ;
import edu.obbenia.xvm.asm.opcodes.FETCH;
import edu.obbenia.xvm.asm.opcodes.GSB;
import edu.obbenia.xvm.asm.opcodes.GTO;
import edu.obbenia.xvm.asm.opcodes.GTZ;
import edu.obbenia.xvm.asm.opcodes.LT;
import edu.obbenia.xvm.asm.opcodes.MULT;
import edu.obbenia.xvm.asm.opcodes.NOT;
import edu.obbenia.xvm.asm.opcodes.OR;
import edu.obbenia.xvm.asm.opcodes.POP;
import edu.obbenia.xvm.asm.opcodes.PRT;
import edu.obbenia.xvm.asm.opcodes.PRX;
import edu.obbenia.xvm.asm.opcodes.PUSH;
import edu.obbenia.xvm.asm.opcodes.PXR;
import edu.obbenia.xvm.asm.opcodes.READ;
import edu.obbenia.xvm.asm.opcodes.RET;
import edu.obbenia.xvm.asm.opcodes.RFR;
import edu.obbenia.xvm.asm.opcodes.STOP;
import edu.obbenia.xvm.asm.opcodes.SUB;
import edu.obbenia.xvm.asm.opcodes.WFR;
import edu.obbenia.xvm.asm.opcodes.WRITE;

public interface AsmVisitor<P, R>
{
    /**
     * P carries caller context through a visit. Printer ignores it, and its callers pass null.
     */
    R visit(ADD asm, P arg);
    R visit(SUB asm, P arg);
    R visit(MULT asm, P arg);
    R visit(DIV asm, P arg);

    R visit(EQ asm, P arg);
    R visit(LT asm, P arg);

    R visit(AND asm, P arg);
    R visit(OR asm, P arg);
    R visit(NOT asm, P arg);

    /**
     * The jump instructions GTO, GSB and GTZ hold a label name as a String rather than a numeric
     * address.
     */
    R visit(GTO asm, P arg);
    R visit(GSB asm, P arg);
    R visit(RET asm, P arg);
    R visit(GTZ asm, P arg);

    R visit(PUSH asm, P arg);
    R visit(POP asm, P arg);
    R visit(PRT asm, P arg);
    R visit(PXR asm, P arg);
    R visit(PRX asm, P arg);
    R visit(FETCH asm, P arg);

    R visit(READ asm, P arg);
    R visit(WRITE asm, P arg);
    R visit(ALLOC asm, P arg);
    R visit(CREAD asm, P arg);
    R visit(CWRITE asm, P arg);

    R visit(RFR asm, P arg);
    R visit(WFR asm, P arg);

    R visit(STOP asm, P arg);
}
