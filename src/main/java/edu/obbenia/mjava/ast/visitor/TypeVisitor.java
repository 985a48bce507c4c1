/*
 * One visit overload per type node class, where P carries a caller's argument and E is the
 * exception a visit may throw.
 */
package edu.obbenia.mjava.ast.visitor;

import edu.obbenia.mjava.ast.type.TBase;
import edu.obbenia.mjava.ast.type.TNamed;

public interface TypeVisitor<R, P, E extends Exception> {
  public R visit(TBase node, P arg) throws E;

  public R visit(TNamed node, P arg) throws E;
}
