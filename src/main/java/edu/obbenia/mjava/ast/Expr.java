/*
 * Marker interface with no methods that bounds the expression type parameters.
 */
package edu.obbenia.mjava.ast;

public interface Expr {}
