/*
 * Renders assembly instructions as text through the visitor pattern. The visitor holds no state,
 * so one shared INSTANCE serves every call. Each visit returns the mnemonic, then a tab and its
 * operands when it has any. The argument of each visit is ignored, and instructionToString passes
 * null. programToString inverts the label map so that it can print every label on its own line
 * just before the instruction at that label's index.
 */
package edu.obbenia.xvm.asm;

import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.interfaces.AsmVisitor;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Stream;

public final class Printer implements AsmVisitor<String, String>
{
    /**
     * This is the width of the mnemonic column, and wf puts it in place of '*'. Padding is applied
     * only when operands follow; a bare mnemonic is printed without padding.
     */
    public static final int OCWIDTH = 8;

    // Replaces '*' in a format string with the opcode column width
    private static String wf(String format) { return format.replace("*", Integer.toString(OCWIDTH)); }

    public static final Printer INSTANCE = new Printer();

    /**
     * Uses double dispatch: accept calls the visit overload that matches the instruction's
     * concrete class.
     */
    public static String instructionToString(AsmInstruction i)
    {
        return i.accept(INSTANCE, null);
    }

    /**
     * labels maps each name to an instruction index, and several names may share one index. For
     * example, with [PUSH 1, STOP] and {start->0, end->2}, the output is "start:", then the tabbed
     * PUSH line, then the tabbed STOP line, then "end:".
     */
    public static String programToString(List<AsmInstruction> is, Map<String, Integer> labels)
    {
        // Inverted map from an index to all labels at that index. The order within each list
        // follows the iteration order of the labels map passed in.
        Map<Integer, List<String>> idx = new HashMap<>();
        StringBuilder output = new StringBuilder();

        for(HashMap.Entry<String, Integer> entry : labels.entrySet())
        {
            // Creates the list for an index the first time a label names that index.
            if(!idx.containsKey(entry.getValue()))
                idx.put(entry.getValue(), new Vector<>());

            idx.get(entry.getValue()).add(entry.getKey());
        }

        /* Scheme for labels:
         *      each label is always associated to an address, the one of the instruction
         *      that directly follows it. For instance:
         *          instruction1 --> @0
         *          labela: instruction2 --> @1
         *          labelb: labelc: instruction3 --> @2
         */
        int index = 0;
        for(AsmInstruction i : is)
        {
            // The post-increment makes the lookups run 0, 1, 2, and so on, in step with the
            // instruction list. After the loop, index equals is.size().
            List<String> sublbl = idx.get(index++);

            // A null result means no label points at this address.
            if(sublbl != null)
            {
                for(String lbl : sublbl)
                    output.append(String.format("%s:\n", lbl));
            }

            // Instructions are indented with one tab, while labels stay flush left.
            output.append(String.format("\t%s\n", instructionToString(i)));
        }

        // In case there are labels at the end
        List<String> sublbl = idx.get(index++);

        // At this point the lookup used is.size(), so this prints labels that point just past the
        // last instruction. Labels at any larger index are not printed. With an empty list, labels
        // at 0 land here.
        if(sublbl != null)
        {
            for(String lbl : sublbl)
                output.append(String.format("%s:\n", lbl));
        }

        return output.toString();
    }

    /**
     * Left-justifies the value in 8 columns: -3 becomes "-3" followed by six spaces. Wider values
     * are not cut.
     */
    public static String immToString(int value) { return String.format("%-8d", value); }

    /**
     * Drops null operands before formatting. A GTO built without an address therefore prints as a
     * bare "GTO". Any remaining operands are joined with ", ".
     */
    private static String print(String name, String... args)
    {
        Vector<String> effective = new Vector<>();
        Stream.of(args).filter(x -> x != null).forEach(effective::add);

        // With no operands, the format is plain "%s": no padding and no tab, so ADD gives just
        // "ADD".
        if(effective.isEmpty())
            return String.format(wf("%s"), name);

        // wf turns this format into "%-8s\t%s". For example, print("GTO", "loop") gives "GTO" plus
        // five spaces, a tab, then "loop".
        return String.format(wf("%-*s\t%s"), name, String.join(", ", effective));
    }

    @Override public String visit(ADD asm, String arg) { return print("ADD"); }
    @Override public String visit(SUB asm, String arg) { return print("SUB"); }
    /**
     * The mnemonic printed here is "MUL", which differs from the class name MULT that getName and
     * toString would show.
     */
    @Override public String visit(MULT asm, String arg) { return print("MUL"); }
    @Override public String visit(DIV asm, String arg) { return print("DIV"); }

    @Override public String visit(EQ asm, String arg) { return print("EQ"); }
    @Override public String visit(LT asm, String arg) { return print("LT"); }

    @Override public String visit(AND asm, String arg) { return print("AND"); }
    @Override public String visit(OR asm, String arg) { return print("OR"); }
    @Override public String visit(NOT asm, String arg) { return print("NOT"); }

    /**
     * The address is a label name and may be null when the no-argument constructor was used; print
     * then omits it.
     */
    @Override public String visit(GTO asm, String arg) { return print("GTO", asm.getAddress()); }
    @Override public String visit(GSB asm, String arg) { return print("GSB", asm.getAddress()); }
    @Override public String visit(RET asm, String arg) { return print("RET"); }
    @Override public String visit(GTZ asm, String arg) { return print("GTZ", asm.getAddress()); }

    /**
     * The immediate goes through immToString, so the line ends with its padding spaces.
     */
    @Override public String visit(PUSH asm, String arg) { return print("PUSH", immToString(asm.getValue())); }
    @Override public String visit(POP asm, String arg) { return print("POP"); }
    @Override public String visit(PRT asm, String arg) { return print("PRT"); }
    @Override public String visit(PXR asm, String arg) { return print("PXR"); }
    @Override public String visit(PRX asm, String arg) { return print("PRX"); }
    @Override public String visit(FETCH asm, String arg) { return print("FETCH", immToString(asm.getOffset())); }

    @Override public String visit(READ asm, String arg) { return print("READ"); }
    @Override public String visit(WRITE asm, String arg) { return print("WRITE"); }
    @Override public String visit(ALLOC asm, String arg) { return print("ALLOC"); }
    @Override public String visit(CREAD asm, String arg) { return print("CREAD"); }
    @Override public String visit(CWRITE asm, String arg) { return print("CWRITE"); }

    @Override public String visit(RFR asm, String arg) { return print("RFR", immToString(asm.getOffset())); }
    @Override public String visit(WFR asm, String arg) { return print("WFR", immToString(asm.getOffset())); }
    @Override public String visit(STOP asm, String arg) { return print("STOP"); }
}
