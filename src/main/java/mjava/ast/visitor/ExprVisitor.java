/*
 * Declares one visit overload per expression node kind, so an implementation handles each kind
 * separately; Java picks the overload from the argument's static type.
 */
package mjava.ast.visitor;

import mjava.ast.expr.EBinOp;
import mjava.ast.expr.EBool;
import mjava.ast.expr.ECall;
import mjava.ast.expr.EGet;
import mjava.ast.expr.EInt;
import mjava.ast.expr.ENew;
import mjava.ast.expr.EUniOp;
import mjava.ast.expr.EVar;

/**
 * E lets each implementation throw its own checked exception from every visit.
 */
public interface ExprVisitor<E extends Exception> {

  void visit(EBool expr) throws E;

  void visit(EInt expr) throws E;

  void visit(EVar expr) throws E;

  void visit(ENew expr) throws E;

  void visit(EGet expr) throws E;

  void visit(EUniOp expr) throws E;

  void visit(EBinOp expr) throws E;

  void visit(ECall expr) throws E;

}
