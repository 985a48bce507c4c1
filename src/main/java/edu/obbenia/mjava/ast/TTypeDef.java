/*
 * Describes a record type: its name, an optional parent definition, and the typed, named fields
 * given as pairs. The constructor drains the field stream into a vector once. getFields returns a
 * read-only view of that vector in stream order, and any attempt to modify the view throws
 * UnsupportedOperationException.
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

import org.antlr.v4.runtime.misc.Pair;

public class TTypeDef {
    @NonNull
    @Getter
    private final String name;
    @NonNull
    @Getter
    private final Optional<TTypeDef> parent;
    @NonNull
    private Vector<Pair<TType, String>> fields;

    public TTypeDef(@NonNull String name, @NonNull Optional<TTypeDef> parent, @NonNull Stream<Pair<TType, String>> fields) {
        this.name = name;
        this.parent = parent;
        this.fields = fields.collect(Collectors.toCollection(() -> new Vector<>()));
    }

    public List<Pair<TType, String>> getFields() { return Collections.unmodifiableList(this.fields); }
}
