/*
 * Gives each grammar rule a default visit that only calls visitChildren, so a subclass overrides
 * just the rules it handles. AbstractParseTreeVisitor's visitChildren visits the children in order
 * and folds their results with aggregateResult, which by default keeps the latest child's result,
 * starting from defaultResult, which is null. An un-overridden rule therefore returns whatever its
 * last visited child produced.
 */
package edu.obbenia.mjava.parser.antlr;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

/** This class provides an empty implementation of {@link GrammarParserVisitor}, which can be extended to create a visitor which only needs to
 * handle a subset of the available methods.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for operations with no return
 * type.
 */
public class GrammarParserBaseVisitor<T> extends AbstractParseTreeVisitor<T> implements GrammarParserVisitor<T> {

  /**
   * If this rule's children are only tokens, visitTerminal returns defaultResult for each, so this
   * method yields null unless overridden.
   */
  public @Override T visitIdentRule(GrammarParser.IdentRuleContext ctx) { return visitChildren(ctx); }

  /**
   * atyp uses labeled alternatives, so it has no visit method of its own; each alternative gets
   * one, here and in the next two methods.
   */
  public @Override T visitTypeBoolean(GrammarParser.TypeBooleanContext ctx) { return visitChildren(ctx); }

  public @Override T visitTypeInt(GrammarParser.TypeIntContext ctx) { return visitChildren(ctx); }

  public @Override T visitTypeNamed(GrammarParser.TypeNamedContext ctx) { return visitChildren(ctx); }

  public @Override T visitUniop(GrammarParser.UniopContext ctx) { return visitChildren(ctx); }

  /**
   * Each operator level is a separate rule with its own context class, so overriding one level
   * leaves the others on this default.
   */
  public @Override T visitBinop_L1(GrammarParser.Binop_L1Context ctx) { return visitChildren(ctx); }

  public @Override T visitBinop_L2(GrammarParser.Binop_L2Context ctx) { return visitChildren(ctx); }

  public @Override T visitBinop_L3(GrammarParser.Binop_L3Context ctx) { return visitChildren(ctx); }

  public @Override T visitBinop_L4(GrammarParser.Binop_L4Context ctx) { return visitChildren(ctx); }

  public @Override T visitBinop_L5(GrammarParser.Binop_L5Context ctx) { return visitChildren(ctx); }

  public @Override T visitBinop_L6(GrammarParser.Binop_L6Context ctx) { return visitChildren(ctx); }

  /**
   * The expr alternatives follow, one method per label and none for expr itself.
   */
  public @Override T visitExprInt(GrammarParser.ExprIntContext ctx) { return visitChildren(ctx); }

  public @Override T visitExprVar(GrammarParser.ExprVarContext ctx) { return visitChildren(ctx); }

  public @Override T visitExprUniOp(GrammarParser.ExprUniOpContext ctx) { return visitChildren(ctx); }

  public @Override T visitExprTrue(GrammarParser.ExprTrueContext ctx) { return visitChildren(ctx); }

  /**
   * ExprBinOp1 through ExprBinOp6 are distinct alternatives, so handling every binary operator
   * form means overriding all six methods.
   */
  public @Override T visitExprBinOp1(GrammarParser.ExprBinOp1Context ctx) { return visitChildren(ctx); }

  public @Override T visitExprBinOp2(GrammarParser.ExprBinOp2Context ctx) { return visitChildren(ctx); }

  public @Override T visitExprBinOp5(GrammarParser.ExprBinOp5Context ctx) { return visitChildren(ctx); }

  public @Override T visitExprNew(GrammarParser.ExprNewContext ctx) { return visitChildren(ctx); }

  public @Override T visitExprBinOp6(GrammarParser.ExprBinOp6Context ctx) { return visitChildren(ctx); }

  public @Override T visitExprBinOp3(GrammarParser.ExprBinOp3Context ctx) { return visitChildren(ctx); }

  public @Override T visitExprBinOp4(GrammarParser.ExprBinOp4Context ctx) { return visitChildren(ctx); }

  public @Override T visitExprCall(GrammarParser.ExprCallContext ctx) { return visitChildren(ctx); }

  public @Override T visitExprParens(GrammarParser.ExprParensContext ctx) { return visitChildren(ctx); }

  public @Override T visitExprFalse(GrammarParser.ExprFalseContext ctx) { return visitChildren(ctx); }

  public @Override T visitExprGet(GrammarParser.ExprGetContext ctx) { return visitChildren(ctx); }

  /**
   * The instr alternatives follow, again with no method for the instr rule as a whole.
   */
  public @Override T visitInstrEmpty(GrammarParser.InstrEmptyContext ctx) { return visitChildren(ctx); }

  public @Override T visitInstrAssign(GrammarParser.InstrAssignContext ctx) { return visitChildren(ctx); }

  public @Override T visitInstrPrint(GrammarParser.InstrPrintContext ctx) { return visitChildren(ctx); }

  public @Override T visitInstrReturn(GrammarParser.InstrReturnContext ctx) { return visitChildren(ctx); }

  public @Override T visitInstrBase(GrammarParser.InstrBaseContext ctx) { return visitChildren(ctx); }

  public @Override T visitInstrIf(GrammarParser.InstrIfContext ctx) { return visitChildren(ctx); }

  public @Override T visitInstrWhile(GrammarParser.InstrWhileContext ctx) { return visitChildren(ctx); }

  /**
   * block, parg, plocal1, plocal, psimplelocal and field are unlabeled rules, so each gets one
   * method named after the rule.
   */
  public @Override T visitBlock(GrammarParser.BlockContext ctx) { return visitChildren(ctx); }

  public @Override T visitParg(GrammarParser.PargContext ctx) { return visitChildren(ctx); }

  public @Override T visitPlocal1(GrammarParser.Plocal1Context ctx) { return visitChildren(ctx); }

  public @Override T visitPlocal(GrammarParser.PlocalContext ctx) { return visitChildren(ctx); }

  public @Override T visitPsimplelocal(GrammarParser.PsimplelocalContext ctx) { return visitChildren(ctx); }

  public @Override T visitField(GrammarParser.FieldContext ctx) { return visitChildren(ctx); }

  /**
   * topDef alternatives: procedure definitions and type definitions each arrive through their own
   * method.
   */
  public @Override T visitTopDefProc(GrammarParser.TopDefProcContext ctx) { return visitChildren(ctx); }

  public @Override T visitTopDefType(GrammarParser.TopDefTypeContext ctx) { return visitChildren(ctx); }

  /**
   * MJavaParser reads the ast attribute straight off these entry contexts instead of visiting
   * them, so these defaults are not on its parsing path.
   */
  public @Override T visitTopDeclsRule(GrammarParser.TopDeclsRuleContext ctx) { return visitChildren(ctx); }

  public @Override T visitTopExprRule(GrammarParser.TopExprRuleContext ctx) { return visitChildren(ctx); }

  public @Override T visitTopInstrRule(GrammarParser.TopInstrRuleContext ctx) { return visitChildren(ctx); }

  public @Override T visitTopExprWithCtxtRule(GrammarParser.TopExprWithCtxtRuleContext ctx) { return visitChildren(ctx); }

  /**
   * Like the others, this returns the last child's result when not overridden.
   */
  public @Override T visitTopInstrWithCtxtRule(GrammarParser.TopInstrWithCtxtRuleContext ctx) { return visitChildren(ctx); }
}
