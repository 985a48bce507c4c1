/*
 * Wraps an expression with an optional type. The extra constructors and the ebool and eint helpers
 * fill in a base type, so callers need not build the Optional themselves.
 */
package edu.obbenia.mjava.ast;

import edu.obbenia.mjava.ast.type.TBase;

import java.util.Optional;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
public class TypedExpr<E extends Expr> {
    /**
     * Empty when no type is attached to the expression.
     */
    @NonNull
    private Optional<TType> type;
    @NonNull
    private E expr;

    public TypedExpr(@NonNull TType type, @NonNull E expr) {
        this(Optional.of(type), expr);
    }

    /**
     * Wraps the Type tag in a new TBase before delegating to the TType constructor.
     */
    public TypedExpr(@NonNull Type type, @NonNull E expr) {
        this(new TBase(type), expr);
    }

    public static<E extends Expr> TypedExpr<E> ebool(@NonNull E expr) {
        return new TypedExpr<>(TBase.BOOL, expr);
    }

    public static<E extends Expr> TypedExpr<E> eint(@NonNull E expr) {
        return new TypedExpr<>(TBase.INT, expr);
    }
}
