/*
 * Adapts a PVoidInstrVisitor into a PInstrVisitor whose result type is Void, so result-free
 * instruction visitors can be used wherever a PInstrVisitor is required. Each of the seven
 * overloads calls the wrapped visitor's matching overload with the same node, then returns null,
 * and any E thrown propagates to the caller.
 */
package edu.obbenia.mjava.parser.syntax.visitor;

import edu.obbenia.mjava.parser.syntax.instruction.PIAssign;
import edu.obbenia.mjava.parser.syntax.instruction.PIBlock;
import edu.obbenia.mjava.parser.syntax.instruction.PIEmpty;
import edu.obbenia.mjava.parser.syntax.instruction.PIIf;
import edu.obbenia.mjava.parser.syntax.instruction.PIPrint;
import edu.obbenia.mjava.parser.syntax.instruction.PIReturn;
import edu.obbenia.mjava.parser.syntax.instruction.PIWhile;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class M_PInstrVisitor<E extends Throwable> implements PInstrVisitor<Void, E> {
    /**
     * Target of every forwarded call, supplied through the Lombok-generated constructor and
     * readable by subclasses.
     */
    protected final PVoidInstrVisitor<E> visitor;

    @Override
    public Void visit(PIEmpty v) throws E {
        visitor.visit(v);
        // A Void result carries no value, so null is returned.
        return null;
    }

    @Override
    public Void visit(PIAssign v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PIBlock v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PIIf v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PIWhile v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PIReturn v) throws E {
        visitor.visit(v);
        return null;
    }

    @Override
    public Void visit(PIPrint v) throws E {
        visitor.visit(v);
        return null;
    }
}
