package edu.obbenia.mjava.parser.syntax.topdecl;

import edu.obbenia.mjava.parser.syntax.PExpr;

import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.NonNull;

/**
 * The pexpr representation when the expression starts with an enclosing
 * context. The context needs to be stored.
 */
@Getter
public class PExprWithCtxt {

	@NonNull
	private final Vector<PProcDef.SimpleLocal> ctxt;
	@NonNull
	private final PExpr expr;
	
	public PExprWithCtxt(
			@NonNull Stream<PProcDef.SimpleLocal> locals,
			@NonNull PExpr expr
	) {
		// Consumes the stream and keeps the locals in encounter order; the stream cannot be reused
		// afterwards.
		this.ctxt = locals.collect(Collectors.toCollection(Vector::new));
		this.expr = expr;
	}
		
	/**
	 * Hand-written, so Lombok skips its getter and callers get a read-only view rather than the
	 * Vector.
	 */
	public List<PProcDef.SimpleLocal > getCtxt() {
		return Collections.unmodifiableList(ctxt);
	}
}
