/*
 * Holds a typed local variable's type, name and integer initial value; @ConstructorProperties ties
 * the constructor arguments to the getter names for bean tools.
 */
package edu.obbenia.mjava.typing;

import edu.obbenia.mjava.ast.TType;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.NonNull;

public class EVarInit {
  
  @ConstructorProperties({"type", "name", "value"})
  public EVarInit(@NonNull TType type, @NonNull String name, int value) {
    this.type = type;
    this.name = name;
    this.value = value;
  }
  
  @NonNull
  @Getter private TType type;

  @NonNull
  @Getter private String name;

  @Getter private int value;
}
