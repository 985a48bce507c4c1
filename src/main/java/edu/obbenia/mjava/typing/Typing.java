package edu.obbenia.mjava.typing;

import edu.obbenia.mjava.ast.Expr;
import edu.obbenia.mjava.ast.Instruction;
import edu.obbenia.mjava.ast.LValue;
import edu.obbenia.mjava.ast.TProcDef;
import edu.obbenia.mjava.ast.TProgram;
import edu.obbenia.mjava.ast.TType;
import edu.obbenia.mjava.ast.TTypeDef;
import edu.obbenia.mjava.ast.VarDecl;
import edu.obbenia.mjava.ast.factory.Factory;
import edu.obbenia.mjava.parser.syntax.PExpr;
import edu.obbenia.mjava.parser.syntax.PIdent;
import edu.obbenia.mjava.parser.syntax.PTopDef;
import edu.obbenia.mjava.parser.syntax.PType;
import edu.obbenia.mjava.parser.syntax.topdecl.PProcDef;
import edu.obbenia.mjava.parser.syntax.topdecl.PTypeDef;
import edu.obbenia.mjava.typing.exn.MJavaTypingError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.antlr.v4.runtime.misc.Pair;

/**
 * Turns the parsed top-level definitions into a typed program. The first problem found is reported
 * as an MJavaTypingError.
 */
public class Typing {
    /**
     * Top sort the given list of record type definitions, checking for
     * cyclic inheritance graph, and then each type definition is
     * translated into a TTypeDef (see {@link TypeTypingVisitor}).
     */
    private static List<TTypeDef> checkRecordsDAG(Vector<PTypeDef> types)
            throws MJavaTypingError {
        /*
         * We sort the given definitions to check for the validity of
         * inheritance graph. Besides, we need
         * - the set of declared named types (for type validation)
         * - TTypeDef definitions of the given definitions (to encode the parent relationship)
         * - the fields for each type definitions (to check duplicated field names)
         * - for each type definition, the list of accessible (with inheritance) declared fields (to check duplicated field names)
         */
        Map<String, PTypeDef> defs = types.stream().collect(
                Collectors.toMap(x -> x.getName().getIdent(), x -> x));

        // check that the parents are declared!
        for (PTypeDef tdef : types) {
            Optional<String> parent = tdef.getParent().map(PIdent::getIdent);
            // Rejecting unknown parents here guarantees that defs.get(parent) in the walk below
            // never yields null.
            if (parent.isPresent()
                    && !defs.containsKey(parent.get())) {
                throw MJavaTypingError.unknownNamedType(tdef.getParent().get().getLocation(),
                        parent.get());
            }
        }

        /**
         * Check that cycles does not exist in the type definitions
         * (including cycles with parent relation) and sort them.
         */
        Vector<PTypeDef> otypes = new Vector<>();
        // This is an iterative depth-first walk. In seens, false means a type's parent chain is
        // still being explored and true means the type is finished. A type whose parent is already
        // false closes a cycle, and this includes a type that names itself as its parent.
        Stack<PTypeDef> stack = new Stack<>();
        Map<String, Boolean> seens = new HashMap<>();
        types.stream().forEach(x -> stack.push(x));
        while (!stack.empty()) {
            PTypeDef tdef = stack.peek();
            Boolean seen = seens.get(tdef.getName().getIdent());
            if (seen == null && tdef.getParent().isPresent()) {
                seens.put(tdef.getName().getIdent(), false);
                PIdent parent = tdef.getParent().get();
                Boolean pseen = seens.get(parent.getIdent());
                if (pseen != null && !pseen) {
                    // The error points at the child whose parent is still in progress, not at the
                    // parent.
                    throw MJavaTypingError.cyclicInheritanceGraph(tdef.getName().getLocation());
                }
                stack.push(defs.get(parent.getIdent()));
            } else {
                seens.put(tdef.getName().getIdent(), true);
                // A type can be pushed both by the initial fill and as another type's parent, so
                // it may be appended to otypes more than once. It is never appended before its
                // parent.
                otypes.add(stack.pop());
            }
        }

        Map<String, TTypeDef> typed = new LinkedHashMap<>();
        Map<String, Set<String>> fields = new HashMap<>();
        // otypes lists every parent before its children, so fields.get and typed.get of a parent
        // never return null in this loop.
        for (PTypeDef tdef : otypes) {
            // This set is rebuilt from scratch for each entry, so a type listed twice in otypes
            // does not clash with its own earlier fields.
            Set<String> myfields = new HashSet<>();
            Vector<Pair<TType, String>> mydecl = new Vector<>();

            if (tdef.getParent().isPresent()) {
                // Inherited names are included, so a field that reuses a parent's field name is
                // rejected as a duplicate.
                myfields.addAll(fields.get(tdef.getParent().get().getIdent()));
            }

            /**
             * Check the record fields duplicates
             */
            for (Pair<PType, PIdent> field : tdef.getFields()) {
                if (myfields.contains(field.b.getIdent())) {
                    throw MJavaTypingError.duplicatedFieldName(field.b.getLocation(), field.b.getIdent());
                }
                myfields.add(field.b.getIdent());
            }
            fields.put(tdef.getName().getIdent(), myfields);

            for (Pair<PType, PIdent> field : tdef.getFields()) {
                // Only type names are checked, against every declared record. A field may
                // therefore refer to its own record or to one declared later.
                TType fty = TypeTypingVisitor.visit(defs.keySet(), field.a);
                mydecl.add(new Pair<>(fty, field.b.getIdent()));
            }

            // mydecl holds only the record's own fields; inherited ones are reached through the
            // parent TTypeDef. A repeated entry replaces the earlier mapping.
            typed.put(tdef.getName().getIdent(),
                    new TTypeDef(tdef.getName().getIdent(),
                            tdef.getParent().map(x -> typed.get(x.getIdent())),
                            mydecl.stream()));
        }

        // This holds one TTypeDef per record name, in the order of their first entry in otypes, so
        // every parent comes before its children.
        return typed.values().stream().collect(Collectors.toList());
    }

    /**
     * Translate a program (possible not-well-typed) into a TProgram.
     * <p>
     * <p>We first collect record type definitions and procedures (see
     * {@link CollectVisitor}). Then we translate the type definitions
     * (see {@link #checkRecordsDAG(Vector)}) and the procedures. the
     * body of the procedures are translated by the
     * instruction/expression visitors (see {@link ExprTypingVisitor},
     * {@link InstrTypingVisitor}).</p>
     * <p>
     * <p>We also check the existence of the "main" method.</p>
     * <p>
     * <p>The translated main method has type void main(void)</p>
     *
     * @param prog the parser program
     * @return the resulting TProgram
     */
    public static <E extends Expr, I extends Instruction>
    TProgram<E, I> typeProgram(List<PTopDef> prog, Factory<E, I> factory) throws MJavaTypingError {
        CollectVisitor.CollectedProg cprog = CollectVisitor.collect(prog.stream());
        List<TTypeDef> types = checkRecordsDAG(cprog.types);
        Environment environment = new Environment();
        for (TTypeDef tdef : types) {
            Optional<Environment.TyDecl> parent =
                    tdef.getParent()
                            .map(x -> environment.getNamedType(x.getName()));
            // These are the record's own fields only. Names are unique because checkRecordsDAG
            // already rejected duplicates, so toMap cannot fail on a repeated key.
            Map<String, TType> fields =
                    tdef.getFields().stream()
                            .collect(Collectors.toMap(x -> x.b, x -> x.a));
            environment.addNamedType(new Environment.TyDecl(tdef.getName(), parent, fields));
        }
        // Every signature is built before any body is typed. A body can therefore call any
        // procedure, including itself and ones declared later.
        List<Environment.FunDecl> decls = new Vector<>();
        List<TProcDef<E, I>> procdefs = new Vector<>();
        for (PProcDef decl : cprog.procs) {
            Vector<VarDecl> args = new Vector<>();
            Optional<TType> rtype = Optional.empty();
            if (decl.getRtype().isPresent()) {
                TType type = TypeTypingVisitor.visit(environment.types.keySet(),
                        decl.getRtype().get());
                rtype = Optional.of(type);
            }
            for (Pair<PType, PIdent> arg : decl.getArgs()) {
                TType type = TypeTypingVisitor.visit(environment.types.keySet(), arg.a);
                args.add(new VarDecl(type, arg.b.getIdent()));
            }
            Environment.FunDecl fundecl = new Environment.FunDecl(rtype, decl.getName().getIdent(), args.stream());
            decls.add(fundecl);
        }

        // Arguments and locals share one namespace, so a local that reuses an argument name counts
        // as a duplicate.
        for (PProcDef def : cprog.procs) {
            Set<String> locals = new HashSet<>();
            Stream<PIdent> names =
                    def.getArgs().stream()
                            .map(x -> x.b);
            names = Stream.concat(names,
                    def.getLocals().stream().map(x -> x.getName()));
            // The stream is consumed exactly once, by this loop.
            for (PIdent name : (Iterable<PIdent>) names::iterator) {
                if (locals.contains(name.getIdent())) {
                    throw MJavaTypingError.duplicatedLocal(name.getLocation(), name.getIdent());
                }
                locals.add(name.getIdent());
            }
            // All signatures must be registered before this procedure's own declaration is
            // fetched.
            decls.stream().forEach(environment::addFunDecl);
            Environment.FunDecl decl = environment.getFun(def.getName().getIdent());
            // Arguments and locals go into a child environment, so they do not carry over into the
            // next procedure.
            Environment procenv = environment.sub();
            for (VarDecl arg : decl.getArgs()) {
                procenv.addVarDecl(arg);
            }
            Vector<VarDecl> localdecls = new Vector<>();
            Vector<I> body = new Vector<>();
            // Locals are handled in declaration order. Each is added to procenv only after its
            // initializer is typed, so an initializer sees the arguments and earlier locals but
            // not itself or later ones.
            for (PProcDef.Local lc : def.getLocals()) {
                Optional<PExpr> init = lc.getInit();
                TType lcty = TypeTypingVisitor.visit(environment.types.keySet(), lc.getType());
                if (init.isPresent()) {
                    // The initializer is checked against the declared type. It becomes an
                    // assignment placed before the body, in declaration order.
                    E e =  ExprTypingVisitor.visit(procenv, factory.expr, init.get(), lcty);
                    body.add(factory.instr.iassign(Optional.of(new LValue<>(lc.getName().getIdent())), e));

                }
                procenv.addVarDecl(new VarDecl(lcty, lc.getName().getIdent()));
                localdecls.add(new VarDecl(lcty, lc.getName().getIdent()));
            }
            // The body is checked against the declared return type, where an empty Optional means
            // void.
            body.add(InstrTypingVisitor.visit(procenv, factory, decl.getRtype(), def.getBody()));
            TProcDef<E, I> procdef =
                    new TProcDef<>(decl.getRtype(), decl.getName(),
                            decl.getArgs().stream(), localdecls.stream(),
                            factory.instr.iblock(body));
            procdefs.add(procdef);
        }

        // This check runs only after every body has been typed. A main with arguments or a return
        // type fails just like a missing one, and a program with no procedures always fails.
        Optional<TProcDef<E, I>> main = procdefs.stream().filter(x -> x.getName().equals("main")).findAny();
        boolean hasMain = main
                .map(x -> !x.getRtype().isPresent() && x.getArgs().isEmpty())
                .orElse(false);
        if (!hasMain) {
            throw MJavaTypingError.missingMainProc();
        }
        return new TProgram<>(types, procdefs);
    }

    /**
     * The whole program is typed first, so any type error in it is reported before
     * notASimpleProgram.
     */
    public static <E extends Expr, I extends Instruction> List<TProcDef<E, I>> typeSimpleProgram(List<PTopDef> prog, Factory<E, I> factory) throws MJavaTypingError {
        TProgram<E, I> program = typeProgram(prog, factory);
        // if the program has typedefs, it is not a simple program
        if (!program.records.isEmpty()) {
            throw MJavaTypingError.notASimpleProgram();
        }
        return program.procs;
    }
}
