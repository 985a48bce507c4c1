package edu.obbenia.mjava.ast;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.FieldDefaults;

/**
 * A declared variable (procedure argument or local) with its type.
 */
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@Getter
public class VarDecl {
    @NonNull
    TType type;
    @NonNull
    String name;
}
