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

  private String compile(String source) throws Exception {
    Path file = dir.resolve("prog.wil");
    Files.writeString(file, source);
    String[] res = run(file.toString());
    assertEquals("", res[1]);
    return res[0];
  }

  @Test
  public void compilesAProgramToTheExpectedListing() throws Exception {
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
    String asm = compile("void main() { int a = 1, b = 2;\n"
        + "print 0; if (a <= b) ; print 1; if (a >= b) ; print 2; if (a > b) ; }");
    String le = "RFR     \t3       \n\tRFR     \t2       \n\tLT\n\tNOT\n";
    String ge = "RFR     \t2       \n\tRFR     \t3       \n\tLT\n\tNOT\n";
    String gt = "RFR     \t3       \n\tRFR     \t2       \n\tLT\n\tGTZ";
    assertTrue(asm.indexOf(le) < asm.indexOf("PUSH    \t1       \n\tPRT"), asm);
    assertTrue(asm.indexOf(ge) > asm.indexOf("PUSH    \t1       \n\tPRT"), asm);
    assertTrue(asm.indexOf(ge) < asm.indexOf("PUSH    \t2       \n\tPRT"), asm);
    assertTrue(asm.indexOf(gt) > asm.indexOf("PUSH    \t2       \n\tPRT"), asm);
  }

  @Test
  public void andOrShortCircuitOnACopyOfTheLeftValue() throws Exception {
    Labels.counter = 0;
    String asm = compile("bool f(bool a, bool b) { return a && b; }\n"
        + "bool g(bool a, bool b) { return a || b; }\n"
        + "void main() { }");
    assertTrue(asm.contains("RFR     \t-2      \n\tFETCH   \t0       \n\tGTZ     \tl000\n\tPOP\n"
        + "\tRFR     \t-1      \nl000:\n\tPXR"), asm);
    assertTrue(asm.contains("RFR     \t-2      \n\tFETCH   \t0       \n\tNOT\n\tGTZ     \tl001\n\tPOP\n"
        + "\tRFR     \t-1      \nl001:\n\tPXR"), asm);
  }

  @Test
  public void argumentsSitBelowTheFrameAndLocalsAbove() throws Exception {
    String asm = compile("int f(int a, int b, int c) { int x, y;\n"
        + "x = a; y = c; return b; }\nvoid main() { print f(1, 2, 3); }");
    assertTrue(asm.contains("__f:\n\tPUSH    \t0       \n\tPUSH    \t0       \n"
        + "\tRFR     \t-3      \n\tWFR     \t2       \n\tRFR     \t-1      \n\tWFR     \t3       \n"
        + "\tRFR     \t-2      \n\tPXR\n\tPOP\n\tPOP\n\tRET\n"), asm);
    assertTrue(asm.contains("GSB     \t__f\n\tPOP\n\tPOP\n\tPOP\n\tPRX\n\tPRT\n"), asm);
  }

  @Test
  public void inheritedFieldsAreReadAndWrittenThroughTheChild() throws Exception {
    String asm = compile("struct Point3 extends Point { int z; }\n"
        + "struct Point { int x; int y; }\n"
        + "void main() { Point3 p = new Point3(); p.x = 3; p.z = 5; print p.x + p.y; }");
    assertTrue(asm.contains("PUSH    \t3       \n\tALLOC\n"), asm);
    assertTrue(asm.contains("PUSH    \t3       \n\tRFR     \t2       \n\tPUSH    \t0       \n\tCWRITE\n"), asm);
    assertTrue(asm.contains("PUSH    \t5       \n\tRFR     \t2       \n\tPUSH    \t2       \n\tCWRITE\n"), asm);
    assertTrue(asm.contains("RFR     \t2       \n\tPUSH    \t1       \n\tCREAD\n\tADD\n"), asm);
  }

  @Test
  public void labelsPrintBeforeTheirInstructionAndPastTheEnd() {
    List<AsmInstruction> is = List.of(new POP(), new RET());
    assertEquals("\tPOP\nat:\n\tRET\nend:\n",
        Printer.programToString(is, Map.of("at", 1, "end", 2)));
  }
}
