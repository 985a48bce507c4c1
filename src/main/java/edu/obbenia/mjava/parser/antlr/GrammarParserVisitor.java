package edu.obbenia.mjava.parser.antlr;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced by {@link GrammarParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for operations with no return
 * type.
 */
public interface GrammarParserVisitor<T> extends ParseTreeVisitor<T> {
  /**
   * Visit a parse tree produced by {@link GrammarParser#identRule}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitIdentRule(GrammarParser.IdentRuleContext ctx);
  /**
   * Visit a parse tree produced by the {@code typeBoolean}
   * labeled alternative in {@link GrammarParser#atyp}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeBoolean(GrammarParser.TypeBooleanContext ctx);
  /**
   * Visit a parse tree produced by the {@code typeInt}
   * labeled alternative in {@link GrammarParser#atyp}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeInt(GrammarParser.TypeIntContext ctx);
  /**
   * Visit a parse tree produced by the {@code typeNamed}
   * labeled alternative in {@link GrammarParser#atyp}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeNamed(GrammarParser.TypeNamedContext ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#uniop}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitUniop(GrammarParser.UniopContext ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#binop_l1}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitBinop_L1(GrammarParser.Binop_L1Context ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#binop_l2}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitBinop_L2(GrammarParser.Binop_L2Context ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#binop_l3}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitBinop_L3(GrammarParser.Binop_L3Context ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#binop_l4}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitBinop_L4(GrammarParser.Binop_L4Context ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#binop_l5}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitBinop_L5(GrammarParser.Binop_L5Context ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#binop_l6}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitBinop_L6(GrammarParser.Binop_L6Context ctx);
  /**
   * Visit a parse tree produced by the {@code exprInt}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprInt(GrammarParser.ExprIntContext ctx);
  /**
   * Visit a parse tree produced by the {@code exprVar}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprVar(GrammarParser.ExprVarContext ctx);
  /**
   * Visit a parse tree produced by the {@code exprUniOp}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprUniOp(GrammarParser.ExprUniOpContext ctx);
  /**
   * Visit a parse tree produced by the {@code exprTrue}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprTrue(GrammarParser.ExprTrueContext ctx);
  /**
   * Visit a parse tree produced by the {@code exprBinOp1}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprBinOp1(GrammarParser.ExprBinOp1Context ctx);
  /**
   * Visit a parse tree produced by the {@code exprBinOp2}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprBinOp2(GrammarParser.ExprBinOp2Context ctx);
  /**
   * Visit a parse tree produced by the {@code exprBinOp5}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprBinOp5(GrammarParser.ExprBinOp5Context ctx);
  /**
   * Visit a parse tree produced by the {@code exprNew}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprNew(GrammarParser.ExprNewContext ctx);
  /**
   * Visit a parse tree produced by the {@code exprBinOp6}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprBinOp6(GrammarParser.ExprBinOp6Context ctx);
  /**
   * Visit a parse tree produced by the {@code exprBinOp3}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprBinOp3(GrammarParser.ExprBinOp3Context ctx);
  /**
   * Visit a parse tree produced by the {@code exprBinOp4}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprBinOp4(GrammarParser.ExprBinOp4Context ctx);
  /**
   * Visit a parse tree produced by the {@code exprCall}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprCall(GrammarParser.ExprCallContext ctx);
  /**
   * Visit a parse tree produced by the {@code exprParens}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprParens(GrammarParser.ExprParensContext ctx);
  /**
   * Visit a parse tree produced by the {@code exprFalse}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprFalse(GrammarParser.ExprFalseContext ctx);
  /**
   * Visit a parse tree produced by the {@code exprGet}
   * labeled alternative in {@link GrammarParser#expr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExprGet(GrammarParser.ExprGetContext ctx);
  /**
   * Visit a parse tree produced by the {@code instrEmpty}
   * labeled alternative in {@link GrammarParser#instr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInstrEmpty(GrammarParser.InstrEmptyContext ctx);
  /**
   * Visit a parse tree produced by the {@code instrAssign}
   * labeled alternative in {@link GrammarParser#instr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInstrAssign(GrammarParser.InstrAssignContext ctx);
  /**
   * Visit a parse tree produced by the {@code instrPrint}
   * labeled alternative in {@link GrammarParser#instr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInstrPrint(GrammarParser.InstrPrintContext ctx);
  /**
   * Visit a parse tree produced by the {@code instrReturn}
   * labeled alternative in {@link GrammarParser#instr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInstrReturn(GrammarParser.InstrReturnContext ctx);
  /**
   * Visit a parse tree produced by the {@code instrBase}
   * labeled alternative in {@link GrammarParser#instr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInstrBase(GrammarParser.InstrBaseContext ctx);
  /**
   * Visit a parse tree produced by the {@code instrIf}
   * labeled alternative in {@link GrammarParser#instr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInstrIf(GrammarParser.InstrIfContext ctx);
  /**
   * Visit a parse tree produced by the {@code instrWhile}
   * labeled alternative in {@link GrammarParser#instr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInstrWhile(GrammarParser.InstrWhileContext ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#block}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitBlock(GrammarParser.BlockContext ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#parg}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitParg(GrammarParser.PargContext ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#plocal1}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitPlocal1(GrammarParser.Plocal1Context ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#plocal}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitPlocal(GrammarParser.PlocalContext ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#psimplelocal}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitPsimplelocal(GrammarParser.PsimplelocalContext ctx);
  /**
   * Visit a parse tree produced by {@link GrammarParser#field}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitField(GrammarParser.FieldContext ctx);
  /**
   * Visit a parse tree produced by the {@code topDefProc}
   * labeled alternative in {@link GrammarParser#topDef}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTopDefProc(GrammarParser.TopDefProcContext ctx);
  /**
   * Visit a parse tree produced by the {@code topDefType}
   * labeled alternative in {@link GrammarParser#topDef}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTopDefType(GrammarParser.TopDefTypeContext ctx);
  /**
   * Visit a parse tree produced by the {@code topDeclsRule}
   * labeled alternative in {@link GrammarParser#topDecls}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTopDeclsRule(GrammarParser.TopDeclsRuleContext ctx);
  /**
   * Visit a parse tree produced by the {@code topExprRule}
   * labeled alternative in {@link GrammarParser#topExpr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTopExprRule(GrammarParser.TopExprRuleContext ctx);
  /**
   * Visit a parse tree produced by the {@code topInstrRule}
   * labeled alternative in {@link GrammarParser#topInstr}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTopInstrRule(GrammarParser.TopInstrRuleContext ctx);
  /**
   * Visit a parse tree produced by the {@code topExprWithCtxtRule}
   * labeled alternative in {@link GrammarParser#topExprWithCtxt}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTopExprWithCtxtRule(GrammarParser.TopExprWithCtxtRuleContext ctx);
  /**
   * Visit a parse tree produced by the {@code topInstrWithCtxtRule}
   * labeled alternative in {@link GrammarParser#topInstrWithCtxt}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTopInstrWithCtxtRule(GrammarParser.TopInstrWithCtxtRuleContext ctx);
}
