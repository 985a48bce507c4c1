/*
 * Adapts a PVoidExprVisitor into a PExprVisitor whose result type is Void, so a visitor written
 * without results can be used wherever a PExprVisitor is required. Each overload forwards the node
 * to the wrapped visitor's matching overload and returns null, and exceptions of type E pass
 * through unchanged.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.expr.PEBinOp;
import edu.obbenia.mjava.parser.syntax.expr.PEBool;
import edu.obbenia.mjava.parser.syntax.expr.PECall;
import edu.obbenia.mjava.parser.syntax.expr.PEGet;
import edu.obbenia.mjava.parser.syntax.expr.PEInt;
import edu.obbenia.mjava.parser.syntax.expr.PENew;
import edu.obbenia.mjava.parser.syntax.expr.PEUniOp;
import edu.obbenia.mjava.parser.syntax.expr.PEVar;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class M_PExprVisitor<E extends Throwable> implements PExprVisitor<Void, E> {
    /**
     * The wrapped visitor receives every call; it is set once by the Lombok-generated constructor
     * and is visible to subclasses.
     */
    protected final PVoidExprVisitor<E> visitor;

    @Override
    public Void visit(PEBool v) throws E {
        visitor.visit(v);
        // Null is the only value a Void result can hold.
        return null;
    }

    @Override
    public Void visit(PEInt v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PEVar v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PEGet v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PENew v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PEUniOp v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PEBinOp v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PECall v) throws E {
        visitor.visit(v);
        return null;
    }
}
