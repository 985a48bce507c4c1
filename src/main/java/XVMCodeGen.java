/*
 * Accumulates emitted instructions and a label table that maps each label name to the index of the
 * next instruction pushed, then hands both to the assembler printer in toString. Because a label
 * records the current list size, a label pushed last points one past the final instruction.
 */
import edu.obbenia.xvm.asm.Printer;
import edu.obbenia.xvm.asm.interfaces.AsmInstruction;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public final class XVMCodeGen {
  private Vector<AsmInstruction> instructions = new Vector<AsmInstruction>();
  private Map<String, Integer> labels = new HashMap<String, Integer>();

  public void pushLabel(String name) throws XVMCodeGenException {
    if (name == null)
      throw new NullPointerException();
    // Label names must be unique across the whole program, which the global counter in Labels and
    // the per-procedure prefix provide.
    if (this.labels.containsKey(name))
      throw new XVMCodeGenException("duplicated label: " + name);
    this.labels.put(name, this.instructions.size());
  }

  public void pushInstruction(AsmInstruction i) {
    if (i == null)
      throw new NullPointerException();
    this.instructions.add(i);
  }

  @Override
  public String toString() {
    return Printer.programToString(this.instructions, this.labels);
  }
}
