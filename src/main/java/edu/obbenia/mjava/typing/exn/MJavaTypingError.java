/*
 * Typing failures are reported through this checked exception type; each kind of failure is a
 * nested subclass, and each has a static factory method that returns a new instance for the caller
 * to throw, as in `throw MJavaTypingError.unknownNamedType(...)` inside Typing. Every instance
 * carries the source Range it concerns, and its message is that range followed by a kind-specific
 * description. Most subclasses also keep the offending name or counts so callers can read them
 * through getters instead of parsing the message.
 */
package edu.obbenia.mjava.typing.exn;

import edu.obbenia.mjava.ast.TType;
import edu.obbenia.mjava.parser.syntax.location.Range;

import java.util.Optional;

import lombok.NonNull;

/**
 * Extending Exception rather than RuntimeException makes this a checked exception, so every typing
 * method that can fail must declare `throws MJavaTypingError`, as typeProgram and checkRecordsDAG
 * do.
 */
public abstract class MJavaTypingError extends Exception {
    /**
     * Exception is Serializable, so each class here pins its own serialVersionUID to keep its
     * serialized form stable.
     */
    private static final long serialVersionUID = 2973517301550712554L;
    /**
     * Package-private and set only in the constructor; outside code reads it through getLocation.
     */
    @NonNull
    Range location;

    public MJavaTypingError(@NonNull Range location, @NonNull String msg) {
        super(String.format("%s: %s", location, msg));
        this.location = location;
    }

    /**
     * Factory methods like this one only construct and return the error and never throw it
     * themselves, so the call site controls whether and where it is thrown.
     */
    public static MJavaTypingError unknownProc(@NonNull Range range,
                                               @NonNull String name) {
        return new UnknownProc(range, name);
    }

    public static MJavaTypingError unknownVariable(@NonNull Range range, @NonNull String name) {
        return new UnknownVariable(range, name);
    }

    /**
     * Used by checkRecordsDAG when a record names a parent that is not among the declared record
     * definitions; the range points at the parent identifier.
     */
    public static MJavaTypingError unknownNamedType(@NonNull Range range,
                                                    @NonNull String name) {
        return new UnknownNamedType(range, name);
    }

    public static MJavaTypingError duplicatedLocal(@NonNull Range range,
                                                   @NonNull String name) {
        return new DuplicatedLocal(range, name);
    }

    public static MJavaTypingError duplicatedProcName(@NonNull Range range,
                                                      @NonNull String name) {
        return new DuplicatedProcName(range, name);
    }

    public static MJavaTypingError duplicatedTypeName(@NonNull Range range,
                                                      @NonNull String name) {
        return new DuplicatedTypeName(range, name);
    }

    /**
     * checkRecordsDAG raises this both for a field repeated in one record and for a field that
     * reuses a name inherited from any ancestor, since each record's field set starts with its
     * parent's fields.
     */
    public static MJavaTypingError duplicatedFieldName(@NonNull Range range,
                                                       @NonNull String name) {
        return new DuplicatedFieldName(range, name);
    }

    public static MJavaTypingError returnInVoidProc(@NonNull Range range) {
        return new ReturnInVoidProc(range);
    }

    /**
     * For expected 2 and given 3 the message ends with "wrong number of arguments (expected: 2 /
     * given: 3)".
     */
    public static MJavaTypingError wrongNumberOfArgs(@NonNull Range range,
                                                     int expected,
                                                     int given) {
        return new WrongNumberOfArgs(range, expected, given);
    }

    /**
     * `from` is formatted through Optional's toString, so an absent type reads "Optional.empty"
     * and a present one reads "Optional[...]" around the type's own text.
     */
    public static MJavaTypingError invalidType(@NonNull Range range,
                                               @NonNull Optional<TType> from,
                                               @NonNull TType to) {
        return new InvalidType(range, from, to);
    }

    public static MJavaTypingError expectRecordType(@NonNull Range range,
                                                    @NonNull Optional<TType> type) {
        return new ExpectRecordType(range, type);
    }

    /**
     * Argument order is field then type, but the message names the type first, e.g. "record type
     * `T' does not have a field named `f'".
     */
    public static MJavaTypingError noSuchRecordField(@NonNull Range range,
                                                     @NonNull String field,
                                                     @NonNull String type) {
        return new NoSuchRecordField(range, field, type);
    }

    /**
     * checkRecordsDAG reports this at the name of the record whose parent is still marked as in
     * progress on its depth-first stack, i.e. one record on the cycle.
     */
    public static MJavaTypingError cyclicInheritanceGraph(@NonNull Range range) {
        return new CyclicInheritanceGraph(range);
    }

    /**
     * Typing raises this when no procedure is named "main" or when the one it finds has a return
     * type or arguments.
     */
    public static MJavaTypingError missingMainProc() {
        return new MissingMainProc();
    }

    /**
     * typeSimpleProgram raises this after a full typeProgram run when the program defines at least
     * one record type.
     */
    public static MJavaTypingError notASimpleProgram() {
        return new NotASimpleProgram();
    }

    public static class NotASimpleProgram extends MJavaTypingError {
        private static final long serialVersionUID = -2180089452099107756L;

        public NotASimpleProgram() {
            // These two errors take no range argument because they describe the whole program;
            // both use a fixed range from (0, 0) to (0, 0).
            super(new Range(new Range.Location(0, 0), new Range.Location(0, 0)),
                    "not a simple program");
        }
    }

    public static class MissingMainProc extends MJavaTypingError {
        private static final long serialVersionUID = 1584467158345719586L;

        public MissingMainProc() {
            super(new Range(new Range.Location(0, 0), new Range.Location(0, 0)),
                    "missing main method / invalid sig. for main");
        }
    }

    public static class CyclicInheritanceGraph extends MJavaTypingError {
        private static final long serialVersionUID = -513384100721249602L;

        public CyclicInheritanceGraph(@NonNull Range range) {
            super(range, "cyclic inheritance graph");
        }
    }

    public static class NoSuchRecordField extends MJavaTypingError {
        private static final long serialVersionUID = -4056591219452903598L;

        /**
         * Both strings are kept separately from the message so callers can report or test the
         * missing field and the record type directly.
         */
        @NonNull
        String field;
        @NonNull
        String type;

        public NoSuchRecordField(@NonNull Range range,
                                 @NonNull String field,
                                 @NonNull String type) {
            super(range, String.format("record type `%s' does not have a field named `%s'",
                    type, field));
            this.field = field;
            this.type = type;
        }

        @NonNull
        public String getField() {
            return field;
        }

        @NonNull
        public String getType() {
            return type;
        }
    }

    public static class WrongNumberOfArgs extends MJavaTypingError {
        private static final long serialVersionUID = 6550919269427954962L;
        /**
         * Both counts are stored as given; nothing here checks that they differ or are
         * non-negative.
         */
        private final int expected;
        private final int given;

        public WrongNumberOfArgs(@NonNull Range range,
                                 int expected,
                                 int given) {
            super(range,
                    String.format("wrong number of arguments (expected: %d / given: %d)",
                            expected, given));
            this.expected = expected;
            this.given = given;
        }

        public int getExpected() {
            return expected;
        }

        public int getGiven() {
            return given;
        }
    }

    public static class ReturnInVoidProc extends MJavaTypingError {
        private static final long serialVersionUID = -1543431775859018233L;

        /**
         * The message is fixed; only the range tells which return statement is involved.
         */
        public ReturnInVoidProc(@NonNull Range range) {
            super(range, "non-void return in void procedure");
        }
    }

    public static class ExpectRecordType extends MJavaTypingError {
        private static final long serialVersionUID = -6420104420341466561L;

        /**
         * Holds the same Optional that was formatted into the message, so an absent type stays
         * distinguishable from a present one.
         */
        @NonNull
        private final Optional<TType> type;

        public ExpectRecordType(@NonNull Range range,
                                @NonNull Optional<TType> type) {
            super(range, String.format("expecting a record type, not %s", type));
            this.type = type;
        }

        @NonNull
        public Optional<TType> getType() {
            return type;
        }
    }

    /**
     * Neither `from` nor `to` is stored, so only the message text carries the two types; this
     * class has no getters.
     */
    public static class InvalidType extends MJavaTypingError {
        private static final long serialVersionUID = -5997881464434124158L;

        public InvalidType(@NonNull Range range,
                           @NonNull Optional<TType> from,
                           @NonNull TType to) {
            super(range, String.format("this expression has type %s, but should have type %s", from, to));
        }
    }

    public static class DuplicatedFieldName extends MJavaTypingError {
        private static final long serialVersionUID = 1918449460898754923L;

        @NonNull
        private final String name;

        public DuplicatedFieldName(@NonNull Range range,
                                   @NonNull String name) {
            super(range, String.format("duplicated field name: `%s'", name));
            this.name = name;
        }

        @NonNull
        public String getName() {
            return name;
        }
    }

    public static class DuplicatedProcName extends MJavaTypingError {
        private static final long serialVersionUID = -3220677983275309886L;

        @NonNull
        private final String name;

        public DuplicatedProcName(@NonNull Range range,
                                  @NonNull String name) {
            super(range, String.format("duplicated procedure name: `%s'", name));
            this.name = name;
        }

        @NonNull
        public String getName() {
            return name;
        }
    }

    /**
     * The name is used only in the message; unlike the other duplicate errors, this class keeps no
     * field and has no getName.
     */
    public static class DuplicatedTypeName extends MJavaTypingError {
        private static final long serialVersionUID = 4187325066934310271L;

        public DuplicatedTypeName(@NonNull Range range,
                                  @NonNull String name) {
            super(range, String.format("duplicated type name: `%s'", name));
        }
    }

    /**
     * Typing raises this when a procedure's arguments and locals, checked together in declaration
     * order, reuse a name; the range is the second occurrence.
     */
    public static class DuplicatedLocal extends MJavaTypingError {
        private static final long serialVersionUID = -239628169767620424L;

        @NonNull
        private final String name;

        public DuplicatedLocal(@NonNull Range range,
                               @NonNull String name) {
            super(range, String.format("duplicated local: `%s'", name));
            this.name = name;
        }

        @NonNull
        public String getName() {
            return name;
        }
    }

    public static class UnknownNamedType extends MJavaTypingError {
        private static final long serialVersionUID = 2478557434647481036L;

        @NonNull
        private final String name;

        public UnknownNamedType(@NonNull Range range,
                                @NonNull String name) {
            super(range, String.format("unknown type: `%s'", name));
            this.name = name;
        }

        @NonNull
        public String getName() {
            return name;
        }
    }

    public static class UnknownVariable extends MJavaTypingError {
        private static final long serialVersionUID = -451253507270373195L;

        @NonNull
        private final String name;

        public UnknownVariable(@NonNull Range range,
                               @NonNull String name) {
            super(range, String.format("unknown variable: `%s'", name));
            this.name = name;
        }

        @NonNull
        public String getName() {
            return name;
        }
    }

    public static class UnknownProc extends MJavaTypingError {
        private static final long serialVersionUID = -451253507270373195L;

        @NonNull
        private final String name;

        public UnknownProc(@NonNull Range range,
                           @NonNull String name) {
            super(range, String.format("unknown procedure: `%s'", name));
            this.name = name;
        }

        @NonNull
        public String getName() {
            return name;
        }
    }

    /**
     * Returns the range given at construction, which is also the prefix of getMessage.
     */
    @NonNull
    public Range getLocation() {
        return location;
    }
}
