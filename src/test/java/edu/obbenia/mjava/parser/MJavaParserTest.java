/*
 * Unit tests for MJavaParser's parseExpr, parseInstr and parseProgram that check the shape of the
 * trees and the locations of syntax errors. Precedence and associativity are checked by walking
 * PEBinOp children; assignments by the optional name and target of PIAssign's lvalue; errors by
 * the line and column carried in MJavaParseError.
 */
package edu.obbenia.mjava.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.obbenia.mjava.ast.BinOp;
import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.expr.PEBinOp;
import edu.obbenia.mjava.parser.syntax.expr.PEGet;
import edu.obbenia.mjava.parser.syntax.expr.PEInt;
import edu.obbenia.mjava.parser.syntax.expr.PEVar;
import edu.obbenia.mjava.parser.syntax.instruction.PIAssign;
import edu.obbenia.mjava.parser.syntax.instruction.PIEmpty;
import edu.obbenia.mjava.parser.syntax.instruction.PIIf;

import org.junit.jupiter.api.Test;

public class MJavaParserTest {

  /**
   * Fails the test unless e is an integer literal, then returns its value.
   */
  private static int intOf(PExpr e) {
    return assertInstanceOf(PEInt.class, e).getValue();
  }

  @Test
  public void binaryOperatorsFollowPrecedenceAndAssociateLeft() throws MJavaParseError {
    // 1 - 2 - 3 * 4 is (1 - 2) - (3 * 4)
    PEBinOp top = assertInstanceOf(PEBinOp.class, MJavaParser.parseExpr("1 - 2 - 3 * 4"));
    assertEquals(BinOp.SUB, top.getOp());
    PEBinOp left = assertInstanceOf(PEBinOp.class, top.getLeft());
    assertEquals(BinOp.SUB, left.getOp());
    assertEquals(1, intOf(left.getLeft()));
    assertEquals(2, intOf(left.getRight()));
    PEBinOp right = assertInstanceOf(PEBinOp.class, top.getRight());
    assertEquals(BinOp.MUL, right.getOp());
    // The input has 13 characters, so the last '4' is at column 12 and the end column 13 lies just
    // past it: the top node spans the whole text.
    assertEquals("1:0-1:13", top.getLocation().toString());

    // || is looser than &&, which is looser than the comparisons
    PEBinOp or = assertInstanceOf(PEBinOp.class, MJavaParser.parseExpr("a < 1 || b && c == 2"));
    assertEquals(BinOp.OR, or.getOp());
    assertEquals(BinOp.LT, ((PEBinOp) or.getLeft()).getOp());
    PEBinOp and = assertInstanceOf(PEBinOp.class, or.getRight());
    assertEquals(BinOp.AND, and.getOp());
    assertEquals(BinOp.EQ, ((PEBinOp) and.getRight()).getOp());
  }

  @Test
  public void assignmentsToAFieldKeepTheTargetAndIfWithoutElseIsEmpty() throws MJavaParseError {
    // For p.x the lvalue splits into the last field name x and the target expression p.
    PIAssign set = assertInstanceOf(PIAssign.class, MJavaParser.parseInstr("p.x = 1;"));
    assertEquals("x", set.getLName().get().getIdent());
    assertEquals("p", assertInstanceOf(PEVar.class, set.getLTarget().get()).getName().getIdent());

    PIAssign deep = assertInstanceOf(PIAssign.class, MJavaParser.parseInstr("a.b.c = 1;"));
    assertEquals("c", deep.getLName().get().getIdent());
    // In a.b.c only c is the name; the target a.b stays a PEGet whose field is b.
    assertEquals("b", assertInstanceOf(PEGet.class, deep.getLTarget().get()).getField().getIdent());

    PIAssign call = assertInstanceOf(PIAssign.class, MJavaParser.parseInstr("f(1);"));
    // A bare call statement parses as a PIAssign with an empty lvalue.
    assertTrue(call.getLvalue().isEmpty());

    PIIf cond = assertInstanceOf(PIIf.class, MJavaParser.parseInstr("if (b) x = 1;"));
    // A missing else branch becomes a PIEmpty node, not null.
    assertInstanceOf(PIEmpty.class, cond.getIffalse());
  }

  @Test
  public void syntaxErrorsThrowWithTheirLocation() {
    MJavaParseError err = assertThrows(MJavaParseError.class,
        () -> MJavaParser.parseProgram("void main() {\n  x = = 1;\n}"));
    assertEquals(2, err.getLocation().getLine());
    assertEquals(6, err.getLocation().getColumn());
    assertTrue(err.getMessage().startsWith("2:6: "), err.getMessage());

    err = assertThrows(MJavaParseError.class, () -> MJavaParser.parseExpr("1 # 2"));
    // The '#' at column 2 cannot start a token, so the error points at it.
    assertEquals(2, err.getLocation().getColumn());
  }
}
