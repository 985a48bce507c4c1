/*
 * Builds AST nodes by reflection. Each factory method maps to a simple class name, prefixes the
 * configured package, and LOAD instantiates whichever public constructor of that class best
 * matches the runtime classes of the arguments. ofPackage wires an expression factory and an
 * instruction factory into one Factory, whose public fields callers use. Reflection failures
 * surface as an unchecked RuntimeException that wraps the cause.
 */
package edu.obbenia.mjava.ast.factory;

import edu.obbenia.mjava.ast.BinOp;
import edu.obbenia.mjava.ast.Expr;
import edu.obbenia.mjava.ast.Instruction;
import edu.obbenia.mjava.ast.LValue;
import edu.obbenia.mjava.ast.UniOp;

import java.util.Arrays;
import java.util.Optional;
import java.util.Vector;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

@AllArgsConstructor
public class Factory<E extends Expr, I extends Instruction> {
    @AllArgsConstructor
    public static class NamedExprFactory<E extends Expr> implements ExprFactory<E> {
        @NonNull
        @Getter
        Class<E> clazz;
        @Getter
        String pkg;

        /**
         * The signature comes from each argument's runtime class, so boolean and int arrive boxed
         * as Boolean and Integer, and every argument must be non-null because getClass is called
         * on it. With pkg null, "EInt" is looked up unqualified; with pkg "a.b" it becomes
         * "a.b.EInt".
         */
        private E createObject(String name, Object... args) {
            Class<?>[] sig = new Class<?>[args.length];
            for(var i = 0; i < args.length; ++i)
                sig[i] = args[i].getClass();

            if(pkg != null)
                name = pkg + "." + name;
            return LOAD(clazz, name, sig, args);
        }

        @Override
        public E ebool(boolean value) {
            return createObject("EBool", value);
        }

        @Override
        public E eint(int value) {
            return createObject("EInt", value);
        }

        @Override
        public E evar(String varname) {
            return createObject("EVar", varname);
        }

        @Override
        public E euniop(UniOp op, Expr sub) {
            return createObject("EUniOp", op, sub);
        }

        @Override
        public E ebinop(BinOp op, Expr left, Expr right) {
            return createObject("EBinOp", op, left, right);
        }

        @Override
        public E ecall(String pname, Vector<Expr> args) {
            return createObject("ECall", pname, args);
        }

        @Override
        public E enew(String recname) {
            return createObject("ENew", recname);
        }

        @Override
        public E eget(E rec, String recname, String fieldname) {
            return createObject("EGet", rec, recname, fieldname);
        }
    }

    @AllArgsConstructor
    public static class NamedInstrFactory<E extends Expr, I extends Instruction> implements InstrFactory<E,I> {
        @NonNull
        @Getter
        Class<E> eclazz;
        @NonNull
        @Getter
        Class<I> iclazz;
        @Getter
        String pkg;

        /**
         * Resolves names the same way as the expression factory, but casts the result to iclazz.
         */
        private I createObject(String name, Object... args) {
            Class<?>[] sig = new Class<?>[args.length];
            for(var i = 0; i < args.length; ++i)
                sig[i] = args[i].getClass();

            if(pkg != null)
                name = pkg + "." + name;
            return LOAD(iclazz, name, sig, args);
        }

        @Override
        public I iblock() {
            // With no arguments the signature is empty, so only a zero-parameter IBlock
            // constructor can match.
            return this.createObject("IBlock");
        }

        @Override
        public I iblock(Vector<I> instrs) {
            return this.createObject("IBlock", instrs);
        }

        /**
         * A present lvalue with a target is passed whole. One without a target is reduced to an
         * Optional of its name, and an absent lvalue passes Optional.empty. The last two both pass
         * an Optional, so they resolve to the same IAssign constructor shape.
         */
        @Override
        public I iassign(Optional<LValue<E>> lvalue, E expr) {
            if(lvalue.isPresent()) {
                var lv = lvalue.get();
                if(lv.target.isPresent())
                    return this.createObject("IAssign", lvalue.get(), expr);
                else
                    return this.createObject("IAssign", Optional.of(lv.name), expr);
            }
            else {
                return this.createObject("IAssign", Optional.empty(), expr);
            }
        }

        @Override public I iif(E cond, I ifthen, I ifelse) {
            return this.createObject("IIf", cond, ifthen, ifelse);
        }

        @Override
        public I iwhile(E cond, I body) {
            return this.createObject("IWhile", cond, body);
        }

        @Override
        public I ireturn(Optional<E> expr) {
            return this.createObject("IReturn", expr);
        }

        @Override
        public I iprint(E expr) {
            return this.createObject("IPrint", expr);
        }
    }

    /**
     * Scores every public constructor of the named class against sig and invokes the closest one.
     * A missing class, a missing compatible constructor and instantiation failures are all
     * ReflectiveOperationExceptions, rewrapped unchecked. clazz.cast throws ClassCastException if
     * the result is not a T.
     */
    private static<T> T LOAD(Class<T> clazz, String fullname, Class<?>[] sig, Object[] args) {
        try {
            var targetClass = Class.forName(fullname);
            var ctors = targetClass.getConstructors();
            // The lambda supplies a fresh iterator over the constructors, so the array can serve
            // as an Iterable.
            return clazz.cast(ReflectionUtils.findBestMethod(() -> Arrays.stream(ctors).iterator(), sig).newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Public, mutable fields, set by the generated two-argument constructor.
     */
    public ExprFactory<E> expr;
    public InstrFactory<E,I> instr;

    /**
     * Either package may be null, in which case class names are resolved unqualified.
     */
    public static <E extends Expr, I extends Instruction> Factory<E, I> ofPackage(Class<E> eclazz, String epkg, Class<I> iclazz, String ipkg) {
        return new Factory<E,I>(new NamedExprFactory<>(eclazz, epkg), new NamedInstrFactory<>(eclazz, iclazz, ipkg));
    }
}
