/*
 * Base class giving every syntax node a required, immutable source range, exposed through a
 * Lombok-generated getLocation getter.
 */
package edu.obbenia.mjava.parser.syntax.location;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.NonNull;

/** Every syntactic objects must contain a location */
public abstract class Located {
	
	@Getter
	@NonNull
	protected final Range location;
	
	@ConstructorProperties({"location"})
	public Located(@NonNull final Range location) {
		this.location = location;
	}

}
