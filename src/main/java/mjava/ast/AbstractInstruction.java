/*
 * Base type for statement nodes, where accept passes the node to an instruction visitor.
 */
package mjava.ast;

import edu.obbenia.mjava.ast.Instruction;

import mjava.ast.visitor.InstructionVisitor;

public abstract class AbstractInstruction implements Instruction {

	public abstract <E extends Exception> void accept(InstructionVisitor<E> e) throws E;

	/**
	 * Default for every statement that is not a block; IBlock overrides it to report true when its
	 * body has no instructions.
	 */
	public boolean isEmpty() {
		return false;
	}

}
