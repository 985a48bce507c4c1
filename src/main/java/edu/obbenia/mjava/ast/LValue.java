/*
 * An assignment target made of a name and an optional typed target expression; the two convenience
 * constructors either wrap that target or leave it empty.
 */
package edu.obbenia.mjava.ast;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.NonNull;

@AllArgsConstructor
public class LValue<E extends Expr> {
    public final Optional<TypedExpr<E>> target;
    public final String name;

    public LValue(@NonNull TypedExpr<E> target, @NonNull String name) {
        this(Optional.of(target), name);
    }
    
    public LValue(@NonNull String name) {
        this(Optional.empty(), name);
    }
}
