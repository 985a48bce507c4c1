/*
 * Tests for MJavaTop, which parses and types source text in one call: an expression after variable
 * initialisations, an instruction against a given context, and whole programs from a string or a
 * file. Typed results are checked through the mjava.ast node classes, and each kind of typing
 * failure is expected as its own MJavaTypingError subclass.
 */
package edu.obbenia.mjava.toplevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import edu.obbenia.mjava.ast.BinOp;
import edu.obbenia.mjava.ast.Expr;
import edu.obbenia.mjava.ast.Instruction;
import edu.obbenia.mjava.ast.TProcDef;
import edu.obbenia.mjava.ast.TProgram;
import edu.obbenia.mjava.ast.type.TBase;
import edu.obbenia.mjava.typing.EVarInit;
import edu.obbenia.mjava.typing.exn.MJavaTypingError;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import mjava.ast.expr.EBinOp;
import mjava.ast.expr.EInt;
import mjava.ast.expr.EVar;
import mjava.ast.instruction.IAssign;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

public class MJavaTopTest {

  @TempDir
  Path dir;

  @Test
  public void typesAnExpressionOrInstructionAgainstItsContext() throws Exception {
    // The declaration int x = 3 becomes init 0 of the returned context, and the trailing x + 1 is
    // typed against it.
    MJavaTop.ExprWithCtxt<Expr> e = MJavaTop.parseAndTypeExpr("int x = 3; x + 1");
    EBinOp add = assertInstanceOf(EBinOp.class, e.getExpr());
    assertEquals(BinOp.ADD, add.getOp());
    assertEquals("x", assertInstanceOf(EVar.class, add.getLeft()).getName());
    assertEquals(1, assertInstanceOf(EInt.class, add.getRight()).getValue());
    assertEquals("x", e.getVInit(0).getName());
    assertEquals(3, e.getVInit(0).getValue());

    // The context supplies x as an int with value 0, so the instruction may use x without
    // declaring it.
    EVarInit[] ctxt = { new EVarInit(TBase.INT, "x", 0) };
    Instruction i = MJavaTop.parseAndTypeInstr(ctxt, "x = x + 1;");
    // The lvalue is an Optional; the assigned variable's name is read from its field.
    assertEquals("x", assertInstanceOf(IAssign.class, i).getLvalue().get().name);
  }

  @Test
  public void typesProgramsWithAndWithoutRecords() throws Exception {
    List<TProcDef<Expr, Instruction>> procs =
        MJavaTop.parseAndTypeProgram("int one() { return 1; } void main() { print one(); }");
    // Procedures come back in source order, one before main.
    assertEquals(List.of("one", "main"), procs.stream().map(TProcDef::getName).toList());
    // A program that declares a record is refused here with NotASimpleProgram; records need the X
    // variant used below.
    assertThrows(MJavaTypingError.NotASimpleProgram.class,
        () -> MJavaTop.parseAndTypeProgram("struct P { int x; } void main() { }"));

    Path file = dir.resolve("p.wil");
    Files.writeString(file, "struct P { int x; } void main() { P p = new P(); p.x = 1; }");
    // The file variant takes a factory and returns records and procedures in separate lists.
    TProgram<Expr, Instruction> prog = MJavaTop.parseAndTypeXProgramFromFile(file.toString(),
        MJavaTop.DEFAULT_FACTORY());
    assertEquals("P", prog.records.get(0).getName());
    assertEquals("main", prog.procs.get(0).getName());
  }

  @Test
  public void typingErrorsHaveTheirOwnClass() {
    // Each program fails in one way; for example main taking an argument counts as a missing main,
    // and redeclaring x in a child is a duplicate even with another type.
    Map<Class<? extends MJavaTypingError>, String> programs = Map.of(
        MJavaTypingError.UnknownVariable.class, "void main() { print y; }",
        MJavaTypingError.InvalidType.class, "void main() { print 1 + true; }",
        MJavaTypingError.WrongNumberOfArgs.class, "void f(int a) { } void main() { f(1, 2); }",
        MJavaTypingError.ReturnInVoidProc.class, "void main() { return 1; }",
        MJavaTypingError.MissingMainProc.class, "void main(int a) { }",
        MJavaTypingError.CyclicInheritanceGraph.class,
        "struct A extends B { } struct B extends A { } void main() { }",
        MJavaTypingError.DuplicatedFieldName.class,
        "struct A { int x; } struct B extends A { bool x; } void main() { }",
        MJavaTypingError.UnknownNamedType.class, "void main() { Q q; }");
    programs.forEach((error, program) -> {
      // Wrapping the call lets assertThrows require the exact subclass, with the program text as
      // the failure message.
      Executable typing = () -> MJavaTop.parseAndTypeXProgram(program);
      assertThrows(error, typing, program);
    });
  }
}
