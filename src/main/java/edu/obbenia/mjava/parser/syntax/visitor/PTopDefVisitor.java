/*
 * Visitor over the two top-level definition kinds, returning T and possibly throwing E.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.topdecl.PProcDef;
import edu.obbenia.mjava.parser.syntax.topdecl.PTypeDef;

public interface PTopDefVisitor<T, E extends Throwable> {
    T visit(PProcDef proc) throws E;

    T visit(PTypeDef type) throws E;
}
