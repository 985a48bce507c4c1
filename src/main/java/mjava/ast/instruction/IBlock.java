/*
 * Block statement holding an ordered sequence of instructions, which counts as empty only when
 * that sequence holds none.
 */
package mjava.ast.instruction;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import lombok.NonNull;

import mjava.ast.AbstractInstruction;
import mjava.ast.visitor.InstructionVisitor;

public final class IBlock extends AbstractInstruction {
	@NonNull private final Vector<AbstractInstruction> body;

	/**
	 * Keeps the given vector itself, so the read-only view from getBody reflects later changes
	 * made through it.
	 */
	public IBlock(@NonNull Vector<AbstractInstruction> instructions) {
		this.body = instructions;
	}

    public IBlock() { this(new Vector<>());	}

	public List<AbstractInstruction> getBody() {
		return Collections.unmodifiableList(body);
	}

	@Override
	public boolean isEmpty() {
		return body.isEmpty();
	}

	@Override
	public <E extends Exception> void accept(InstructionVisitor<E> v) throws E {
		v.visit(this);
	}
}
