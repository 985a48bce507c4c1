package edu.obbenia.mjava.parser.syntax.location;

import lombok.Getter;
import lombok.NonNull;

/** A piece of source text, from the start of its first token to the end of its last one */
@Getter
public final class Range {
	
	/** A position: ANTLR's line (from 1) and column (from 0) */
	@Getter
	public static final class Location {
		private final int line;
		private final int column;
		
		public Location(int line, int column) {
			this.line = line;
			this.column = column;
		}
		
		/** Printed as line:column, e.g. 3:12 */
		@Override
		public String toString() {
			return String.format("%d:%d", line, column);
		}
	}
	
	@NonNull
	private final Location start;
	@NonNull
	private final Location end;
	
	public Range(@NonNull Location start, @NonNull Location end) {
		this.start = start;
		this.end = end;
	}
	
	/** Printed as start-end, e.g. 3:12-3:17 */
	@Override
	public String toString() {
		return String.format("%s-%s", start, end);
	}
}
