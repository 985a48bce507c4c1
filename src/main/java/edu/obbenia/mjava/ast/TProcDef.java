/*
 * Holds a procedure definition: an optional return type, a name, argument and local variable
 * declarations, and a body instruction. The constructor drains each given stream into a vector
 * once, so the caller's streams are consumed. getArgs and getLocals then expose read-only views of
 * those vectors in the streams' encounter order.
 */
package edu.obbenia.mjava.ast;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Getter;
import lombok.NonNull;

public class TProcDef<E extends Expr, I extends Instruction> {
    @NonNull
    @Getter
    private final Optional<TType> rtype;
    @NonNull
    @Getter
    private final String name;
    @NonNull
    private final Vector<VarDecl> args;
    @NonNull
    private final Vector<VarDecl> locals;
    @NonNull
    @Getter
    private final I body;

    public TProcDef(@NonNull Optional<TType> rtype, @NonNull String name, @NonNull Stream<VarDecl> args, @NonNull Stream<VarDecl> locals, @NonNull I body) {
        this.rtype = rtype;
        this.name = name;
        this.args = args.collect(Collectors.toCollection(() -> new Vector<>()));
        this.locals = locals.collect(Collectors.toCollection(() -> new Vector<>()));
        this.body = body;
    }

    /**
     * The view follows the internal vector but throws UnsupportedOperationException on any
     * modification attempt.
     */
    public List<VarDecl> getArgs() { return Collections.unmodifiableList(this.args); }
    public List<VarDecl> getLocals() { return Collections.unmodifiableList(this.locals); }
}
