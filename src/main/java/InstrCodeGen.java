/*
 * Translates statements into instructions through an owned ExprCodeGen, which provides emission,
 * expression code and offset lookups. Control flow uses fresh labels: GTZ leaves a construct when
 * its condition is 0, and GTO jumps unconditionally. proc holds the enclosing procedure, whose
 * local count tells return how many slots to pop; when proc is empty, return is rejected.
 */
import edu.obbenia.mjava.ast.LValue;
import edu.obbenia.mjava.ast.TProcDef;
import edu.obbenia.mjava.ast.TypedExpr;
import edu.obbenia.mjava.ast.type.TNamed;
import edu.obbenia.xvm.asm.opcodes.CWRITE;
import edu.obbenia.xvm.asm.opcodes.GTO;
import edu.obbenia.xvm.asm.opcodes.GTZ;
import edu.obbenia.xvm.asm.opcodes.POP;
import edu.obbenia.xvm.asm.opcodes.PRT;
import edu.obbenia.xvm.asm.opcodes.PUSH;
import edu.obbenia.xvm.asm.opcodes.PXR;
import edu.obbenia.xvm.asm.opcodes.RET;
import edu.obbenia.xvm.asm.opcodes.WFR;

import java.util.Map;
import java.util.Optional;

import mjava.ast.AbstractExpr;
import mjava.ast.AbstractInstruction;
import mjava.ast.instruction.IAssign;
import mjava.ast.instruction.IBlock;
import mjava.ast.instruction.IIf;
import mjava.ast.instruction.IPrint;
import mjava.ast.instruction.IReturn;
import mjava.ast.instruction.IWhile;
import mjava.ast.visitor.InstructionVisitor;

public class InstrCodeGen implements InstructionVisitor<XVMCodeGenException> {
  protected ExprCodeGen codegen;
  protected Optional<TProcDef<AbstractExpr, AbstractInstruction>> proc;

  @Override
  public void visit(IIf e) {
    // The layout is: condition, GTZ falseL, then-branch, GTO endL, falseL, else-branch, endL. The
    // else-branch is always visited, so it must be a valid instruction even when it does nothing.
    String falseL = Labels.generate();
    String endL = Labels.generate();
    this.codegen.visit(e.getCondition());
    this.codegen.push(new GTZ(falseL));
    this.visit(e.getIftrue());
    this.codegen.push(new GTO(endL));
    this.codegen.push(falseL);
    this.visit(e.getIffalse());
    this.codegen.push(endL);
  }

  @Override
  public void visit(IWhile e) {
    // The layout is: startL, condition, GTZ endL, body, GTO startL, endL. The condition is
    // re-evaluated on every iteration because the back jump targets startL.
    String startL = Labels.generate();
    String endL = Labels.generate();
    this.codegen.push(startL);
    this.codegen.visit(e.getCondition());
    this.codegen.push(new GTZ(endL));
    this.visit(e.getBody());
    this.codegen.push(new GTO(startL));
    this.codegen.push(endL);
  }

  @Override
  public void visit(IBlock e) {
    for (AbstractInstruction instr : e.getBody())
      this.visit(instr);
  }

  @Override
  public void visit(IAssign i) {
    Optional<LValue<AbstractExpr>> lvalue = i.getLvalue();
    // The right-hand value is emitted first in every case, so it lies below the target reference
    // and offset that CWRITE uses for field writes. An assignment without an lvalue discards the
    // value with POP.
    i.getRvalue().accept(codegen);
    if (lvalue.isPresent()) {
      LValue<AbstractExpr> lv = lvalue.get();
      if (lv.target.isPresent()) {
        // The record name comes from the target's static type, which get() assumes typing has
        // already filled in.
        TNamed recordTy = lv.target.get().getType().get().asNamed();
        int offset = this.codegen.getFieldOffset(recordTy.getName(), lv.name);
        this.codegen.visit(lv.target.get().getExpr());
        this.codegen.push(new PUSH(offset));
        this.codegen.push(new CWRITE());
      } else {
        int offset = this.codegen.getVarOffset(lv.name);
        this.codegen.push(new WFR(offset));
      }
    } else
      this.codegen.push(new POP());
  }

  @Override
  public void visit(IReturn i) {
    if (!this.proc.isPresent())
      throw new XVMCodeGenException("[return] outside of a procedure");
    TProcDef<AbstractExpr, AbstractInstruction> p = this.proc.get();
    Optional<AbstractExpr> result = i.getResult();
    if (result.isPresent()) { // result
      this.codegen.visit(result.get());
      this.codegen.push(new PXR());
    }

    // One POP per local mirrors the PUSH(0) per local that XVMProgramCodeGen emits at procedure
    // entry, so RET finds the frame as the call left it.
    for (int j = 0; j < p.getLocals().size(); ++j)
      this.codegen.push(new POP());
    this.codegen.push(new RET());
  }

  @Override
  public void visit(IPrint i) {
    this.codegen.visit(i.getExpr());
    this.codegen.push(new PRT());
  }

  public final void visit(AbstractInstruction e) {
    e.accept(this);
  }

  public InstrCodeGen(XVMCodeGen cg,
      Optional<TProcDef<AbstractExpr, AbstractInstruction>> proc,
      Map<String, Integer> offsets, Map<String, RecordGenInfo> types) {
    // The offset and type maps are passed straight to the ExprCodeGen, which performs all name
    // lookups.
    this.codegen = new ExprCodeGen(cg, offsets, types);
    this.proc = proc;
  }
}
