/*
 * Type node that refers to a type by identifier, carrying that identifier and its source range;
 * accept sends it to the PTNamed overload of PTypeVisitor.
 */
package edu.obbenia.mjava.parser.syntax.type;

import edu.obbenia.mjava.parser.syntax.PIdent;
import edu.obbenia.mjava.parser.syntax.PType;
import edu.obbenia.mjava.parser.syntax.location.Range;
import edu.obbenia.mjava.parser.syntax.visitor.PTypeVisitor;

import lombok.Getter;
import lombok.NonNull;

public class PTNamed extends PType {
    @Getter @NonNull private final PIdent name;
    /**
     * A null range or name throws NullPointerException.
     */
    public PTNamed(@NonNull Range range, @NonNull PIdent name) {
        super(range);
        this.name = name;
    }

    @Override public <T, E extends Throwable> T accept(PTypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
