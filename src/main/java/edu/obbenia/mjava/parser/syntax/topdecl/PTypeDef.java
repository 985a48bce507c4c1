/*
 * Represents a type definition with a name, an optional parent type name and a list of typed
 * fields. The field stream is drained once into a private Vector, getFields returns a read-only
 * view, and accept sends the node to the visitor's type definition overload.
 */
package edu.obbenia.mjava.parser.syntax.topdecl;

import edu.obbenia.mjava.parser.syntax.PIdent;
import edu.obbenia.mjava.parser.syntax.PTopDef;
import edu.obbenia.mjava.parser.syntax.PType;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PTopDefVisitor;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.NonNull;

import org.antlr.v4.runtime.misc.Pair;

/** A type definition */
@Getter
public final class PTypeDef extends PTopDef {
	
	@NonNull
	private final PIdent name;
	/**
	 * An empty Optional means no parent is named; the parent is referenced by identifier only, not
	 * by its definition.
	 */
	@NonNull
	private final Optional<PIdent> parent;
	@NonNull
	private final Vector<Pair<PType, PIdent>> fields;
	
	public PTypeDef(
			@NonNull Range range,
			@NonNull PIdent name,
			@NonNull Optional<PIdent> parent,
			@NonNull Stream<Pair<PType, PIdent>> fields
	) {
		super(range);
		this.name = name;
		this.parent = parent;
		this.fields = fields.collect(Collectors.toCollection(Vector::new));
	}
	
	public List<Pair<PType, PIdent>> getFields() {
		return Collections.unmodifiableList(fields);
	}
	
	@Override
	public <T, E extends Throwable> T accept(PTopDefVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
}
