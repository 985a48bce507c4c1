/*
 * Drives code generation for a whole program. The constructor emits a call to the label for main
 * followed by STOP, so execution starts in main and halts when it returns. Each procedure then
 * gets its label, one zero slot per local, an offset table and its body, ended by an extra return
 * in case the body has none.
 */
import edu.obbenia.mjava.ast.TProcDef;
import edu.obbenia.xvm.asm.opcodes.GSB;
import edu.obbenia.xvm.asm.opcodes.PUSH;
import edu.obbenia.xvm.asm.opcodes.STOP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import mjava.ast.AbstractExpr;
import mjava.ast.AbstractInstruction;
import mjava.ast.instruction.IReturn;

public class XVMProgramCodeGen {

  public final XVMCodeGen cg = new XVMCodeGen();
  public final Map<String, RecordGenInfo> types;

  public void visit(TProcDef<AbstractExpr, AbstractInstruction> p) {
    this.cg.pushLabel(Labels.labelOfProcName(p.getName()));
    // push(0) x nblocals
    for (int i = 0; i < p.getLocals().size(); ++i)
      this.cg.pushInstruction(new PUSH(0));

    // offsets
    Map<String, Integer> offsets = new HashMap<String, Integer>();
    // With arguments a and b, a gets -2 and b gets -1; j then ends at 0, so after the skip the
    // locals u and v get 2 and 3.
    int j = -p.getArgs().size();
    for (int i = 0; i < p.getArgs().size(); ++i)
      offsets.put(p.getArgs().get(i).getName(), j++);
    j += 2; // skip the two slots between arguments and locals
    for (int i = 0; i < p.getLocals().size(); ++i)
      offsets.put(p.getLocals().get(i).getName(), j++);

    // generate the code
    InstrCodeGen gen = new InstrCodeGen(this.cg, Optional.of(p), offsets,
        this.types);
    p.getBody().accept(gen);
    // dummy return (just in case there is none)
    new IReturn().accept(gen);
  }

  public void visit(List<TProcDef<AbstractExpr, AbstractInstruction>> list) {
    for (TProcDef<AbstractExpr, AbstractInstruction> p : list)
      this.visit(p);
  }

  public XVMProgramCodeGen(Map<String, RecordGenInfo> types) {
    this.types = types;
    // insert main() call
    this.cg.pushInstruction(new GSB(Labels.labelOfProcName("main")));
    // insert stop
    this.cg.pushInstruction(new STOP());
  }
}
