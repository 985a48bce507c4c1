/*
 * Translates typed expression trees into stack-machine instructions, appending them to a shared
 * XVMCodeGen so that each expression leaves its value on top of the stack. The visit(AbstractExpr)
 * entry dispatches through accept to the typed overloads, which emit code for subexpressions
 * before their operator. Variables resolve to frame offsets and record fields to slot offsets
 * through the maps given at construction, and unknown names raise XVMCodeGenException. Booleans
 * are encoded as 1 and 0, and the short-circuit operators jump to fresh labels from Labels.
 */
import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.opcodes.ADD;
import edu.obbenia.xvm.asm.opcodes.ALLOC;
import edu.obbenia.xvm.asm.opcodes.CREAD;
import edu.obbenia.xvm.asm.opcodes.DIV;
import edu.obbenia.xvm.asm.opcodes.EQ;
import edu.obbenia.xvm.asm.opcodes.FETCH;
import edu.obbenia.xvm.asm.opcodes.GSB;
import edu.obbenia.xvm.asm.opcodes.GTZ;
import edu.obbenia.xvm.asm.opcodes.LT;
import edu.obbenia.xvm.asm.opcodes.MULT;
import edu.obbenia.xvm.asm.opcodes.NOT;
import edu.obbenia.xvm.asm.opcodes.POP;
import edu.obbenia.xvm.asm.opcodes.PRX;
import edu.obbenia.xvm.asm.opcodes.PUSH;
import edu.obbenia.xvm.asm.opcodes.RFR;
import edu.obbenia.xvm.asm.opcodes.SUB;

import java.util.Map;

import mjava.ast.AbstractExpr;
import mjava.ast.expr.EBinOp;
import mjava.ast.expr.EBool;
import mjava.ast.expr.ECall;
import mjava.ast.expr.EGet;
import mjava.ast.expr.EInt;
import mjava.ast.expr.ENew;
import mjava.ast.expr.EUniOp;
import mjava.ast.expr.EVar;
import mjava.ast.visitor.ExprVisitor;

public class ExprCodeGen implements ExprVisitor<XVMCodeGenException> {

  protected XVMCodeGen codegen;
  protected Map<String, Integer> offsets;
  protected Map<String, RecordGenInfo> types;

  public void push(AsmInstruction i) {
    this.codegen.pushInstruction(i);
  }

  public void push(String l) {
    this.codegen.pushLabel(l);
  }

  /**
   * The key is checked first because unboxing a null Integer from get would throw a
   * NullPointerException instead of a readable error.
   */
  public int getVarOffset(String name) {
    if (!this.offsets.containsKey(name))
      throw new XVMCodeGenException("unknown variable: " + name);
    return this.offsets.get(name);
  }

  public RecordGenInfo getRecordInfo(String name) {
    RecordGenInfo info = this.types.get(name);
    if (info == null) {
      throw new XVMCodeGenException("unknown record: " + name);
    }
    return info;
  }

  /**
   * Offsets come from the record's RecordGenInfo, so a field inherited from a parent record is
   * found at the slot the parent gave it.
   */
  public int getFieldOffset(String typeName, String fieldName) {
    RecordGenInfo info = this.getRecordInfo(typeName);
    Integer offset = info.offsets.get(fieldName);
    if (offset == null) {
      throw new XVMCodeGenException("unknown field: " + fieldName);
    }
    return offset;
  }

  @Override
  public void visit(EBool e) {
    // Booleans become the integers 1 and 0, which is the encoding NOT and the GTZ tests in this
    // file rely on.
    this.push(new PUSH(e.getValue() ? 1 : 0));
  }

  @Override
  public void visit(EInt e) {
    this.push(new PUSH(e.getValue()));
  }

  @Override
  public void visit(EVar e) {
    int offset = this.getVarOffset(e.getName());
    // Argument offsets are negative and local offsets are positive, as set up by
    // XVMProgramCodeGen.
    this.push(new RFR(offset));
  }

  @Override
  public void visit(EUniOp e) {
    switch (e.getOp()) {
    case NEG:
      // push(0)
      // push(expression)
      // sub
      this.push(new PUSH(0));
      this.visit(e.getExpr());
      this.push(new SUB());
      break;
    case NOT:
      // push(expression)
      // not
      this.visit(e.getExpr());
      this.push(new NOT());
      break;
    }
  }

  @Override
  public void visit(EBinOp e) {
    switch (e.getOp()) {
    // mathematical operators
    // left
    // right
    // add
    case ADD:
      this.visit(e.getLeft());
      this.visit(e.getRight());
      this.push(new ADD());
      break;
    case SUB:
      this.visit(e.getLeft());
      this.visit(e.getRight());
      this.push(new SUB());
      break;
    case MUL:
      this.visit(e.getLeft());
      this.visit(e.getRight());
      this.push(new MULT());
      break;
    case DIV:
      this.visit(e.getLeft());
      this.visit(e.getRight());
      this.push(new DIV());
      break;

    // comparative operators

    case EQ:
      // left
      // right
      // eq
      this.visit(e.getLeft());
      this.visit(e.getRight());
      this.push(new EQ());
      break;
    case NEQ:
      // left
      // right
      // eq
      // not
      this.visit(e.getLeft());
      this.visit(e.getRight());
      this.push(new EQ());
      this.push(new NOT());
      break;
    // a <= b is emitted as not (b < a). For a = 3, b = 5: 5 < 3 is false, and NOT gives true. The
    // right operand is evaluated first here, so any calls in it run before those in the left
    // operand.
    case LE:
      // right
      // left
      // lt
      // not
      this.visit(e.getRight());
      this.visit(e.getLeft());
      this.push(new LT());
      this.push(new NOT());
      break;
    case LT:
      // left
      // right
      // lt
      this.visit(e.getLeft());
      this.visit(e.getRight());
      this.push(new LT());
      break;
    // a >= b is emitted as not (a < b), keeping the left-to-right evaluation order.
    case GE:
      // left
      // right
      // lt
      // not
      this.visit(e.getLeft());
      this.visit(e.getRight());
      this.push(new LT());
      this.push(new NOT());
      break;
    // a > b is emitted as b < a by swapping the operands, so the right operand is evaluated first.
    case GT:
      // right
      // left
      // lt
      this.visit(e.getRight());
      this.visit(e.getLeft());
      this.push(new LT());
      break;

    // and:
    // r = label: l1
    // left
    // copy
    // gtz r
    // pop
    // right
    // label r
    case AND:
      // FETCH(0) copies the left value, and GTZ consumes the copy. If the left value is 0, the
      // jump to l1 leaves the original 0 as the result. Otherwise POP drops it and the right
      // operand's value becomes the result, so the right side runs only when the left is true.
      String l1 = Labels.generate();
      this.visit(e.getLeft());
      this.push(new FETCH(0));
      this.push(new GTZ(l1));
      this.push(new POP());
      this.visit(e.getRight());
      this.push(l1);
      break;

    // or:
    // r = label: l1
    // left
    // copy
    // not
    // gtz r
    // pop
    // right
    // label r
    case OR:
      // l1 reuses the variable declared in the AND case, since both cases share the switch scope.
      // NOT on the copy makes the jump happen when the left value is true, leaving it as the
      // result without evaluating the right side.
      l1 = Labels.generate();
      this.visit(e.getLeft());
      this.push(new FETCH(0));
      this.push(new NOT());
      this.push(new GTZ(l1));
      this.push(new POP());
      this.visit(e.getRight());
      this.push(l1);
      break;
    }
  }

  @Override
  public void visit(ECall e) {
    for (AbstractExpr arg : e.getArgs())
      this.visit(arg);
    // Arguments are pushed left to right before the GSB to the callee's label, and one POP per
    // argument removes them after the call. PRX comes after those pops, so the value the callee
    // saved with PXR ends up on top of the caller's stack.
    this.push(new GSB(Labels.labelOfProcName(e.getName())));
    for (int i = 0; i < e.getArgs().size(); ++i)
      this.push(new POP());
    this.push(new PRX());
  }

  @Override
  public void visit(ENew e) {
    RecordGenInfo recordInfo = this.getRecordInfo(e.getName());
    // The size counts every slot of the record, inherited fields included, as computed in
    // RecordGenInfo.
    this.push(new PUSH(recordInfo.size));
    this.push(new ALLOC());
  }

  @Override
  public void visit(EGet e) {
    // The offset is looked up from the target's static type before any code is emitted, so an
    // unknown field fails without leaving partial output. The target reference, then the offset,
    // feed CREAD.
    int offset = this.getFieldOffset(e.getTargetType(), e.getField());
    this.visit(e.getTarget());
    this.push(new PUSH(offset));
    this.push(new CREAD());
  }

  public final void visit(AbstractExpr e) {
    e.accept(this);
  }

  public ExprCodeGen(XVMCodeGen cg, Map<String, Integer> offsets,
      Map<String, RecordGenInfo> types) {
    // Only the generator is null-checked; a null map would fail later, at the first lookup.
    if (cg == null)
      throw new NullPointerException();
    this.codegen = cg;
    this.offsets = offsets;
    this.types = types;
  }

}
