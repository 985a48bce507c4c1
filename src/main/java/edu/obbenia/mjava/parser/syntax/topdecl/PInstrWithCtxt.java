package edu.obbenia.mjava.parser.syntax.topdecl;

import edu.obbenia.mjava.parser.syntax.PInstr;

import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.NonNull;

/**
 * The pinstr representation when the instr starts with an enclosing
 * context. The context needs to be stored.
 */
@Getter
public class PInstrWithCtxt {
	
	@NonNull
	private final Vector<PProcDef.SimpleLocal> ctxt;
	@NonNull
	private final PInstr instruction;
	
	public PInstrWithCtxt(@NonNull Stream<PProcDef.SimpleLocal> locals, @NonNull PInstr instruction) {
		// Drains the stream into a Vector in encounter order; the caller's stream is used up
		// afterwards.
		this.ctxt = locals.collect(Collectors.toCollection(Vector::new));
		this.instruction = instruction;
	}
	
	/**
	 * Hand-written, so Lombok skips its getter and callers get a read-only view of the context.
	 */
	public List<PProcDef.SimpleLocal > getCtxt() {
		return Collections.unmodifiableList(ctxt);
	}
}
