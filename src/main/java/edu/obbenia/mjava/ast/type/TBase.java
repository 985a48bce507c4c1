/*
 * Wraps a built-in Type value as a type node that sends visitors to the TBase overload of
 * TypeVisitor and prints as bool or int, with shared BOOL and INT instances.
 */
package edu.obbenia.mjava.ast.type;

import edu.obbenia.mjava.ast.TType;
import edu.obbenia.mjava.ast.Type;
import edu.obbenia.mjava.ast.visitor.TypeVisitor;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

@Getter
@AllArgsConstructor
public final class TBase extends TType {
  @NonNull private final Type btype;

  @Override
  public <R, P, E extends Exception> R accept(TypeVisitor<R, P, E> visitor, P arg) throws E {
    return visitor.visit(this, arg);
  }

  @Override
  public String toString() {
    switch (btype) {
      case T_BOOL:
        return "bool";
      case T_INT:
        return "int";
    }
    // Reached when btype is neither T_BOOL nor T_INT, because the switch has no default.
    throw new RuntimeException();
  }

  public static final TBase BOOL = new TBase(Type.T_BOOL);
  public static final TBase INT = new TBase(Type.T_INT);
}
