/*
 * Side-effect-only visitor for the two top-level definition kinds; M_PTopDefVisitor adapts it to
 * PTopDefVisitor.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.topdecl.PProcDef;
import edu.obbenia.mjava.parser.syntax.topdecl.PTypeDef;

public interface PVoidTopDefVisitor<E extends Throwable> {
    void visit(PProcDef proc) throws E;

    void visit(PTypeDef type) throws E;
}
