/*
 * Represents a procedure definition with an optional return type, a name, typed arguments, local
 * declarations with optional initialisers and a body instruction. The constructor drains the
 * argument and local streams into private Vectors, the list getters expose read-only views, and
 * accept sends the node to the visitor's procedure overload. The nested SimpleLocal, holding a
 * name and an int, is what the context-carrying expression and instruction wrappers store.
 */
package edu.obbenia.mjava.parser.syntax.topdecl;

import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PIdent;
import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.PTopDef;
import edu.obbenia.mjava.parser.syntax.PType;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PTopDefVisitor;

import java.beans.ConstructorProperties;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.NonNull;

import org.antlr.v4.runtime.misc.Pair;

/** Procedure definition */
@Getter
public class PProcDef extends PTopDef {
	
	/**
	 * An empty Optional means no return type was recorded for the procedure.
	 */
	@NonNull
	private final Optional<PType> rtype;
	@NonNull
	private final PIdent name;
	/**
	 * Each pair holds the argument's type in its first slot and its name in the second, in
	 * declaration order.
	 */
	@NonNull
	private final Vector<Pair<PType, PIdent>> args;
	@NonNull
	private final Vector<Local> locals;
	@NonNull
	private final PInstr body;
	
	public PProcDef(
		@NonNull Range range,
		@NonNull Optional<PType> rtype,
		@NonNull PIdent name, 
		@NonNull Stream<Pair<PType, PIdent>> args,
		@NonNull Stream<Local> locals,
		@NonNull PInstr body
	) {
		super(range);
		this.rtype = rtype;
		this.name = name;
		// Each stream is consumed here, so a caller cannot reuse it after building the node.
		this.args = args.collect(Collectors.toCollection(Vector::new));
		this.locals = locals.collect(Collectors.toCollection(Vector::new));
		this.body = body;
	}
		
	public List<Pair<PType, PIdent>> getArgs() {
		return Collections.unmodifiableList(args);
	}
	
	public List<Local > getLocals() {
		return Collections.unmodifiableList(locals);
	}
	
	@Override
	public <T, E extends Throwable> T accept(PTopDefVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
	
	
	/** A local with a partially known definition */
	@Getter
	public static class SimpleLocal {
		@NonNull
		private final PIdent name;
		/**
		 * Stored as a plain int, so unlike the init of Local it cannot be absent.
		 */
		private final int init;
		
		@ConstructorProperties({"name", "init"})
		public SimpleLocal(@NonNull PIdent name, int init) {
			this.name = name;
			this.init = init;
		}
	}
	
	/** A local definition */
	@Getter
	public static class Local {
		@NonNull
		private final PType type;
		@NonNull
		private final PIdent name;
		@NonNull
		private final Optional<PExpr> init;
		
		@ConstructorProperties({"type", "name", "init"})
		public Local(@NonNull PType type, @NonNull PIdent name, @NonNull Optional<PExpr> init) {
			this.type = type;
			this.name = name;
			this.init = init;
		}
	}
}
