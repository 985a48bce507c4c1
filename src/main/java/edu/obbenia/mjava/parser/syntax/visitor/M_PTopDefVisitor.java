/*
 * Adapts a PVoidTopDefVisitor to PTopDefVisitor<Void, E> by forwarding each definition to the
 * wrapped visitor and returning null.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.topdecl.PProcDef;
import edu.obbenia.mjava.parser.syntax.topdecl.PTypeDef;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class M_PTopDefVisitor<E extends Throwable> implements PTopDefVisitor<Void, E> {
    protected final PVoidTopDefVisitor<E> visitor;

    /**
     * Both overloads are final, so subclasses cannot change the forwarding.
     */
    @Override
    public final Void visit(PProcDef proc) throws E {
        visitor.visit(proc);
        return null;
    }

    @Override
    public final Void visit(PTypeDef type) throws E {
        visitor.visit(type);
        return null;
    }
}
