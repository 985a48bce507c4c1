package edu.obbenia.mjava.parser;

import edu.obbenia.mjava.parser.antlr.GrammarLexer;
import edu.obbenia.mjava.parser.antlr.GrammarParser;
import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PInstr;
import edu.obbenia.mjava.parser.syntax.PTopDef;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.topdecl.PExprWithCtxt;
import edu.obbenia.mjava.parser.syntax.topdecl.PInstrWithCtxt;

import java.util.List;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * Every entry point follows one pattern: build a fresh parser, run one top rule, and turn the
 * unchecked cancellation into a checked MJavaParseError.
 */
public class MJavaParser {

  /**
   * Throws a parsing error (instead of printing a warning which is the default behavior of ANTLR)
   */
  public static class ThrowingErrorListener extends BaseErrorListener {
    /**
     * The listener keeps no state, so one instance serves every lexer and parser.
     */
    public static final ThrowingErrorListener INSTANCE = new ThrowingErrorListener();

    @Override
    public void syntaxError(
        Recognizer<?, ?> recognizer,
        Object offendingSymbol,
        int line,
        int charno,
        String msg,
        RecognitionException e)
        throws MJavaParseCancellationException {
      // Throwing here stops at the first error instead of letting ANTLR recover and go on. ANTLR
      // gives a 1-based line and a 0-based column.
      throw new MJavaParseCancellationException(new Range.Location(line, charno), msg);
    }
  }

  /** Creates the lexer and parser associated to a string. */
  public static GrammarParser createParser(String text) {
    // A new lexer and parser are built for each call, so calls share no parse state.
    final GrammarLexer lexer = new GrammarLexer(CharStreams.fromString(text));
    // Dropping the default console listener means errors are thrown only, not printed as well.
    // Lexer errors throw too, not just parser errors.
    lexer.removeErrorListeners();
    lexer.addErrorListener(ThrowingErrorListener.INSTANCE);
    final CommonTokenStream tokens = new CommonTokenStream(lexer);
    final GrammarParser parser = new GrammarParser(tokens);
    // Same replacement on the parser; without it, syntax errors would only be printed and parsing
    // would continue.
    parser.removeErrorListeners();
    parser.addErrorListener(ThrowingErrorListener.INSTANCE);
    return parser;
  }

  /**
   * Parses an expression.
   *
   * @param text String containing the textual expression
   * @return a PExpr containing the AST
   * @throws MJavaParseError if a parsing error occurs
   */
  public static PExpr parseExpr(String text) throws MJavaParseError {
    try {
      return createParser(text).topExpr().ast;
    } catch (MJavaParseCancellationException e) {
      // Built from getPerror rather than getMessage so the location appears only once in the new
      // message.
      throw new MJavaParseError(e.getLocation(), e.getPerror());
    }
  }

  /**
   * Parses an instruction.
   *
   * @param text String containing the textual instruction
   * @return a PInstr containing the AST
   * @throws MJavaParseError if a parsing error occurs
   */
  public static PInstr parseInstr(String text) throws MJavaParseError {
    try {
      return createParser(text).topInstr().ast;
    } catch (MJavaParseCancellationException e) {
      throw new MJavaParseError(e.getLocation(), e.getPerror());
    }
  }

  /**
   * Parses an expression containing structs definitions.
   *
   * @param text String containing the textual structs definitions and expression
   * @return a PExprWithCtxt containing the AST
   * @throws MJavaParseError if a parsing error occurs
   */
  public static PExprWithCtxt parseExprWithCtxt(String text) throws MJavaParseError {
    try {
      return createParser(text).topExprWithCtxt().ast;
    } catch (MJavaParseCancellationException e) {
      throw new MJavaParseError(e.getLocation(), e.getPerror());
    }
  }

  /**
   * Parses an instruction containing structs definitions.
   *
   * @param text String containing the textual structs definitions and instruction
   * @return a PInstrWithCtxt containing the AST
   * @throws MJavaParseError if a parsing error occurs
   */
  public static PInstrWithCtxt parseInstrWithCtxt(String text) throws MJavaParseError {
    try {
      return createParser(text).topInstrWithCtxt().ast;
    } catch (MJavaParseCancellationException e) {
      throw new MJavaParseError(e.getLocation(), e.getPerror());
    }
  }

  /**
   * Parses a source code file containing a sequence of structs definitions as well as procedures
   * definitions.
   *
   * @param text String containing a textual representation of the source code
   * @return a list of PTopDef containing the sequence of toplevel definitions
   * @throws MJavaParseError if a parsing error occurs
   */
  public static List<PTopDef> parseProgram(String text)  throws MJavaParseError{
    try {
      // Same as the other entry points, but the result is a list of top-level definitions.
      return createParser(text).topDecls().ast;
    } catch (MJavaParseCancellationException e) {
      throw new MJavaParseError(e.getLocation(), e.getPerror());
    }
  }
}
