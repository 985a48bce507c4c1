/*
 * Holds an ordered sequence of instructions as one syntax node. The constructors drain a stream
 * into a private Vector, the getter exposes it read-only, and accept hands the node to the
 * visitor's block overload.
 */
package edu.obbenia.mjava.parser.syntax.instruction;

import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PInstrVisitor;

import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.NonNull;

/** A list of consecutive instructions */
@Getter
public final class PIBlock extends PInstr {
	
	@NonNull
	private final Vector<PInstr> instructions;
	
	/** The constructor for an empty list of instructions */
	public PIBlock(@NonNull Range range) {
		// Delegates with an empty stream, so the block holds zero instructions.
		this(range, Stream.empty());
	}
	
	public PIBlock(@NonNull Range range, @NonNull Stream<PInstr> instructions) {
		super(range); //Parent constructor sets the range
		this.instructions = instructions.collect(Collectors.toCollection(Vector::new));
	}
	
	public List<PInstr> getInstructions() {
		// Returns a read-only view, so callers cannot add or remove instructions.
		return Collections.unmodifiableList(instructions);
	}
	
	@Override
	public <T, E extends Throwable> T accept(PInstrVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
}
