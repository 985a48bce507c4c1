/*
 * Declares one void visit callback per instruction kind, so each pass handles assignments, blocks,
 * conditionals, loops, returns and prints separately.
 */
package mjava.ast.visitor;

import mjava.ast.instruction.IAssign;
import mjava.ast.instruction.IBlock;
import mjava.ast.instruction.IIf;
import mjava.ast.instruction.IPrint;
import mjava.ast.instruction.IReturn;
import mjava.ast.instruction.IWhile;

/**
 * E is the checked exception a pass may throw; RuntimeException suits a pass that throws none.
 */
public interface InstructionVisitor<E extends Exception> {

  void visit(IAssign instr) throws E;

  void visit(IBlock instr) throws E;

  void visit(IIf instr) throws E;

  void visit(IWhile instr) throws E;

  void visit(IReturn instr) throws E;

  void visit(IPrint instr) throws E;

}
