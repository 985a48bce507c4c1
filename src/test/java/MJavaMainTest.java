/*
 * End-to-end tests that run MJavaMain.main on one .wil file, capture its standard output and
 * error, and check the printed listing or error text. run swaps System.out and System.err for byte
 * buffers and always restores them; compile writes source into the JUnit temp directory, requires
 * empty error output and folds blanks so assertions can match instruction sequences. Tests whose
 * expected text has generated labels reset Labels.counter first, so the first label is l000. The
 * last test calls Printer directly to pin down where label lines go.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.obbenia.xvm.asm.Printer;
import edu.obbenia.xvm.asm.interfaces.AsmInstruction;
import edu.obbenia.xvm.asm.opcodes.POP;
import edu.obbenia.xvm.asm.opcodes.RET;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the program as a user does, one .wil file through MJavaMain, and reads what it prints.
 */
public class MJavaMainTest {

  @TempDir
  Path dir;

  /** Standard output and standard error of one run. */
  private String[] run(String file) throws Exception {
    // Kept so the finally block can put the real streams back even when main throws; otherwise
    // later tests would print into a stale buffer.
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(o, true));
      System.setErr(new PrintStream(e, true));
      MJavaMain.main(new String[] { file });
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    return new String[] { o.toString(), e.toString() };
  }

  /** The listing of a program, with each run of blanks folded into one space. */
  private String compile(String source) throws Exception {
    Path file = dir.resolve("prog.wil");
    Files.writeString(file, source);
    String[] res = run(file.toString());
    assertEquals("", res[1]);
    // Folds tabs and spaces, then drops the blank before each newline: the Printer's tab-indented
    // line becomes " POP\n", and label lines such as "l000:\n" keep no leading blank.
    return res[0].replaceAll("[ \t]+", " ").replace(" \n", "\n");
  }

  @Test
  public void compilesAProgramToTheExpectedListing() throws Exception {
    // Labels come from a static counter, so resetting it makes the listing match the expected file
    // whatever ran before.
    Labels.counter = 0;
    String[] res = run("src/test/resources/countdown.wil");
    assertEquals(Files.readString(Paths.get("src/test/resources/countdown.expected")), res[0]);
    assertEquals("", res[1]);
  }

  @Test
  public void reportsParseAndTypingErrorsOnStandardError() throws Exception {
    Path bad = dir.resolve("bad.wil");
    Files.writeString(bad, "void main() {\n  print 1 +;\n}\n");
    String[] res = run(bad.toString());
    assertEquals("", res[0]);
    assertTrue(res[1].contains("2:11: "), res[1]);

    Files.writeString(bad, "void main() {\n  print y;\n}\n");
    res = run(bad.toString());
    assertEquals("", res[0]);
    assertTrue(res[1].contains("2:8-2:9: ") && res[1].contains("y"), res[1]);
  }

  @Test
  public void comparisonsSwapOperandsOrNegateLessThan() throws Exception {
    String asm = compile("bool le(int a, int b) { return a <= b; }\n"
        + "bool ge(int a, int b) { return a >= b; }\n"
        + "bool gt(int a, int b) { return a > b; }\n"
        + "void main() { }");
    // With two arguments RFR -2 reads a and RFR -1 reads b, and all three comparisons use LT: a <=
    // b is emitted as not (b < a), a >= b as not (a < b), and a > b as b < a.
    assertTrue(asm.contains("__le:\n RFR -1\n RFR -2\n LT\n NOT\n PXR\n"), asm);
    assertTrue(asm.contains("__ge:\n RFR -2\n RFR -1\n LT\n NOT\n PXR\n"), asm);
    assertTrue(asm.contains("__gt:\n RFR -1\n RFR -2\n LT\n PXR\n"), asm);
  }

  @Test
  public void andOrShortCircuitOnACopyOfTheLeftValue() throws Exception {
    // Reset so the two short-circuit jumps get labels l000 and l001 in source order.
    Labels.counter = 0;
    String asm = compile("bool f(bool a, bool b) { return a && b; }\n"
        + "bool g(bool a, bool b) { return a || b; }\n"
        + "void main() { }");
    // The left value is pushed and copied with FETCH 0, and GTZ consumes the copy: when it jumps,
    // the original stays as the result and b is skipped; otherwise POP drops it and b is
    // evaluated. For || a NOT comes before the test, so the jump condition is reversed.
    assertTrue(asm.contains("__f:\n RFR -2\n FETCH 0\n GTZ l000\n POP\n RFR -1\nl000:\n PXR\n"), asm);
    assertTrue(asm.contains("__g:\n RFR -2\n FETCH 0\n NOT\n GTZ l001\n POP\n RFR -1\nl001:\n PXR\n"), asm);
  }

  @Test
  public void argumentsSitBelowTheFrameAndLocalsAbove() throws Exception {
    String asm = compile("int f(int a, int b, int c) { int x, y;\n"
        + "x = a; y = c; return b; }\nvoid main() { print f(1, 2, 3); }");
    // The two PUSH 0 reserve locals x and y, stored with WFR 2 and 3; arguments sit at negative
    // offsets, a at -3 and c at -1, and two POPs free the locals before RET.
    assertTrue(asm.contains("__f:\n PUSH 0\n PUSH 0\n RFR -3\n WFR 2\n RFR -1\n WFR 3\n"
        + " RFR -2\n PXR\n POP\n POP\n RET\n"), asm);
    // After the call the caller pops all three arguments, then runs PRX before PRT prints the
    // value.
    assertTrue(asm.contains(" GSB __f\n POP\n POP\n POP\n PRX\n PRT\n"), asm);
  }

  @Test
  public void inheritedFieldsAreReadAndWrittenThroughTheChild() throws Exception {
    // The child is declared first, so its parent's layout must still come first.
    String asm = compile("struct Point3 extends Point { int z; }\n"
        + "struct Point { int x; int y; }\n"
        + "void main() { Point3 p = new Point3(); p.x = 3; p.z = 5; print p.x + p.y; }");
    // The allocation size is 3, counting x, y and z, and the new record goes into local slot 2.
    assertTrue(asm.contains(" PUSH 3\n ALLOC\n WFR 2\n"), asm);
    // Each field write pushes the value, the record from slot 2 and the field offset before
    // CWRITE: x is at offset 0 and z at offset 2.
    assertTrue(asm.contains(" PUSH 3\n RFR 2\n PUSH 0\n CWRITE\n PUSH 5\n RFR 2\n PUSH 2\n CWRITE\n"), asm);
    assertTrue(asm.contains(" RFR 2\n PUSH 0\n CREAD\n RFR 2\n PUSH 1\n CREAD\n ADD\n PRT\n"), asm);
  }

  @Test
  public void labelsPrintBeforeTheirInstructionAndPastTheEnd() {
    List<AsmInstruction> is = List.of(new POP(), new RET());
    // A label prints before the instruction at its index, and one whose index equals the list size
    // prints after the last line; for example, end at 2 follows two instructions.
    assertEquals("\tPOP\nat:\n\tRET\nend:\n",
        Printer.programToString(is, Map.of("at", 1, "end", 2)));
  }
}
