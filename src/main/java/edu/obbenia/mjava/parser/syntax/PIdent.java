package edu.obbenia.mjava.parser.syntax;

import edu.obbenia.mjava.parser.syntax.location.Located;
import edu.obbenia.mjava.parser.syntax.location.Range;

import lombok.Getter;
import lombok.NonNull;

/** An identifier, together with the range where it is written */
@Getter
public final class PIdent extends Located {
	@NonNull
	private final String ident;
	
	public PIdent(@NonNull Range range, @NonNull String ident) {
		super(range); //Parent constructor sets the range
		this.ident = ident;
	}
}
