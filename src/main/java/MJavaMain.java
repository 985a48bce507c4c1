/*
 * Command-line entry that parses and type-checks one source file, then prints the XVM assembly
 * generated for it to standard output. Record layouts are computed first so procedure code can
 * resolve field offsets and sizes. Parse and typing errors are printed to standard error, while
 * code generation exceptions propagate out of main.
 */
import edu.obbenia.mjava.ast.TProgram;
import edu.obbenia.mjava.ast.factory.Factory;
import edu.obbenia.mjava.parser.MJavaParseError;
import edu.obbenia.mjava.toplevel.MJavaTop;
import edu.obbenia.mjava.typing.exn.MJavaTypingError;

import mjava.ast.AbstractExpr;
import mjava.ast.AbstractInstruction;

public class MJavaMain {

  public static void main(String args[]) throws Exception {
    Factory factory = Factory.ofPackage(AbstractExpr.class, "mjava.ast.expr",
        AbstractInstruction.class, "mjava.ast.instruction");

    // check arguments
    if (args.length != 1) {
      System.err.println("Usage: mjava [file.wil]");
      // Exiting here keeps args[0] from being read when there is no argument.
      System.exit(1);
    }

    // get filename
    String filename = args[0];

    try {
      // parse and type
      TProgram<AbstractExpr, AbstractInstruction> program = MJavaTop
          .parseAndTypeXProgramFromFile(filename, factory);

      // codegen
      XVMProgramCodeGen cgp = new XVMProgramCodeGen(
          RecordGenInfo.visit(program.records));
      cgp.visit(program.procs);
      // The assembly text comes from XVMCodeGen.toString.
      System.out.print(cgp.cg);
    } catch (MJavaParseError | MJavaTypingError e) {
      System.err.println(e);
    }
  }

}
