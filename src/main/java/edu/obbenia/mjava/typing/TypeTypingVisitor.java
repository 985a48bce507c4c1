/*
 * Resolves parsed type syntax into TType values. Base types map to the shared TBase constants.
 * Named types are accepted only if their identifier is in the set of known names given at
 * construction, and that set is only read, never modified.
 */
package edu.obbenia.mjava.typing;

import edu.obbenia.mjava.ast.TType;
import edu.obbenia.mjava.ast.type.TBase;
import edu.obbenia.mjava.ast.type.TNamed;
import edu.obbenia.mjava.parser.syntax.PType;
import edu.obbenia.mjava.parser.syntax.type.PTBase;
import edu.obbenia.mjava.parser.syntax.type.PTNamed;
import edu.obbenia.mjava.parser.syntax.visitor.PTypeVisitor;
import edu.obbenia.mjava.typing.exn.MJavaTypingError;

import java.util.Set;

public final class TypeTypingVisitor implements PTypeVisitor<TType, MJavaTypingError> {

  ///////////////////////////////////////////////////////////////////////////
  ///   Static Shortcuts                                                  ///
  ///////////////////////////////////////////////////////////////////////////

  public static TType visit(Set<String> named, PType type) throws MJavaTypingError {
    // A fresh visitor per call; its only state is the set of known names.
    final var visitor = new TypeTypingVisitor(named);
    return type.accept(visitor);
  }

  ///////////////////////////////////////////////////////////////////////////
  ///   Fields                                                            ///
  ///////////////////////////////////////////////////////////////////////////

  private final Set<String> named;

  public TypeTypingVisitor(Set<String> named) {
    this.named = named;
  }

  ///////////////////////////////////////////////////////////////////////////
  ///   Implementation                                                    ///
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public TType visit(PTBase type) throws MJavaTypingError {
    switch (type.getBtype()) {
      case T_BOOL : return TBase.BOOL;
      case T_INT  : return TBase.INT;
    }
    // Reached only for a base type not handled by the switch.
    throw new RuntimeException();
  }

  @Override
  public TType visit(PTNamed v) throws MJavaTypingError {
    final var name = v.getName();
    // Membership is by exact identifier; an unknown name throws at the name's location.
    if (!named.contains(name.getIdent())) {
      throw MJavaTypingError.unknownNamedType(name.getLocation(), name.getIdent());
    }
    // The result carries only the identifier, so later uses such as field lookup find the
    // declaration through the environment by this name.
    return new TNamed(v.getName().getIdent());
  }
}
