package edu.obbenia.mjava.parser;

import edu.obbenia.mjava.parser.syntax.location.Range;

import lombok.Getter;
import lombok.NonNull;

/** Exception pair with a location to indicate when a parse error occured. */
public class MJavaParseError extends Exception {

  private static final long serialVersionUID = -1195636459093880917L;

  /** Error message */
  @Getter @NonNull private final String perror;

  /** location of the error */
  @Getter @NonNull private final Range.Location location;

  /**
   * Checked counterpart of MJavaParseCancellationException, thrown to callers of the public parse
   * methods.
   */
  public MJavaParseError(@NonNull Range.Location location, @NonNull String msg) {
    // Same "location: message" layout as the unchecked form, so both read alike.
    super(String.format("%s: %s", location, msg));
    this.perror = msg;
    this.location = location;
  }
}
