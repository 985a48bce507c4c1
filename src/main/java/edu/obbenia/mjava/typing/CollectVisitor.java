/*
 * Sorts a stream of parsed top-level definitions into procedures and type definitions, rejecting a
 * second definition of the same name within each kind. collect creates one visitor, passes each
 * definition through accept, and then reads the gathered lists from the wrapped VoidVisitor. A
 * procedure and a type may share a name, because each check scans only its own list.
 */
package edu.obbenia.mjava.typing;

import edu.obbenia.mjava.parser.syntax.PTopDef;
import edu.obbenia.mjava.parser.syntax.topdecl.PProcDef;
import edu.obbenia.mjava.parser.syntax.topdecl.PTypeDef;
import edu.obbenia.mjava.parser.syntax.visitor.M_PTopDefVisitor;
import edu.obbenia.mjava.parser.syntax.visitor.PVoidTopDefVisitor;
import edu.obbenia.mjava.typing.exn.MJavaTypingError;

import java.util.Vector;
import java.util.stream.Stream;

public class CollectVisitor extends M_PTopDefVisitor<MJavaTypingError> {
      
  public static class CollectedProg {
    public final Vector<PProcDef> procs = new Vector<PProcDef>();
    public final Vector<PTypeDef> types = new Vector<PTypeDef>();
  }
  
  public CollectVisitor() { super(new VoidVisitor()); }
  
  public static class VoidVisitor implements PVoidTopDefVisitor<MJavaTypingError> {
    
    /**
     * Each VoidVisitor owns one accumulator, and collect makes a new visitor per call, so separate
     * calls never share results.
     */
    private final CollectedProg cp = new CollectedProg();
    
    @Override
    public void visit(PProcDef proc) throws MJavaTypingError {
      final String name = proc.getName().getIdent();
      // A linear scan of the procedures kept so far; the first definition wins, and the repeat
      // throws with its own location.
      if (cp.procs.stream().anyMatch(x -> x.getName().getIdent().equals(name)))
        throw MJavaTypingError.duplicatedProcName(proc.getName().getLocation(), name);
      cp.procs.add(proc);
    }

    @Override
    public void visit(PTypeDef type) throws MJavaTypingError {
      final String name = type.getName().getIdent();
      if (cp.types.stream().anyMatch(x -> x.getName().getIdent().equals(name)))
          throw MJavaTypingError.duplicatedTypeName(type.getName().getLocation(), name);
      cp.types.add(type);
    }
  }

  public static CollectedProg collect(Stream<PTopDef> pgs) throws MJavaTypingError {
    final CollectVisitor collector = new CollectVisitor();
    // XXX: Stream doesn't implements Iterable ...
    for (final PTopDef x : (Iterable<PTopDef>) pgs::iterator)
      x.accept(collector);
    // The cast holds because the constructor hands a VoidVisitor to the superclass; the lists keep
    // source order.
    return ((CollectVisitor.VoidVisitor) collector.visitor).cp;
  }
  
}
