/*
 * Marker interface with no methods that bounds the instruction type parameters.
 */
package edu.obbenia.mjava.ast;

public interface Instruction { }
