/*
 * Type node for a built-in type: a source range plus one of two fixed kinds, handed to the PTBase
 * overload of PTypeVisitor through accept.
 */
package edu.obbenia.mjava.parser.syntax.type;

import edu.obbenia.mjava.parser.syntax.PType;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PTypeVisitor;

import lombok.Getter;
import lombok.NonNull;

public class PTBase extends PType {
    public enum BType {
        T_BOOL, T_INT
    }

    @Getter @NonNull private final BType btype;

    /**
     * Lombok-generated checks throw NullPointerException for a null range or kind.
     */
    public PTBase(@NonNull Range range, @NonNull BType btype) {
        super(range);
        this.btype = btype;
    }

    @Override
    public <T, E extends Throwable> T accept(PTypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
