package edu.obbenia.mjava.parser;

import edu.obbenia.mjava.parser.syntax.location.Range;

import lombok.Getter;
import lombok.NonNull;

import org.antlr.v4.runtime.misc.ParseCancellationException;

/** Runtime exception with a location to indicate when a parse error occurred. */
public class MJavaParseCancellationException extends ParseCancellationException {

  private static final long serialVersionUID = 2969944022456720066L;

  /** Error message */
  @Getter @NonNull private final String perror;

  /** location of the error */
  @Getter @NonNull private final Range.Location location;

  /**
   * Unchecked, so it can cross ANTLR's parser methods, which declare no checked exceptions.
   */
  public MJavaParseCancellationException(
      @NonNull Range.Location location, @NonNull String msg) {
    // The message is prefixed with the location, while perror keeps the bare text so rewrapping
    // does not repeat the prefix.
    super(String.format("%s: %s", location, msg));
    this.perror = msg;
    this.location = location;
  }
}
