/*
 * Wraps a type name, which accept hands to the TNamed visitor overload and toString returns
 * unchanged.
 */
package edu.obbenia.mjava.ast.type;

import edu.obbenia.mjava.ast.TType;
import edu.obbenia.mjava.ast.visitor.TypeVisitor;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

@Getter
@AllArgsConstructor
public class TNamed extends TType {
  @NonNull private final String name;

  @Override
  public <R, P, E extends Exception> R accept(TypeVisitor<R, P, E> visitor, P arg) throws E {
    return visitor.visit(this, arg);
  }

  @Override
  public String toString() {
    return name;
  }
}
