package edu.obbenia.mjava.ast.factory;

import edu.obbenia.mjava.ast.Expr;
import edu.obbenia.mjava.ast.Instruction;
import edu.obbenia.mjava.ast.LValue;

import java.util.Optional;
import java.util.Vector;

/**
 * Builds instruction nodes of type I. ireturn and iassign take an Optional to express the absent
 * case.
 */
public interface InstrFactory<E extends Expr, I extends Instruction> {
    public I iblock();
    public I iblock(Vector<I> instrs);

    public I iassign(Optional<LValue<E>> lvalue, E expr);
    public I iif(E cond, I ifthen, I ifelse);
    public I iwhile(E cond, I body);

    public I ireturn(Optional<E> expr);

    public I iprint(E expr);
}
