/*
 * Enumerates the primitive type tags, boolean and integer.
 */
package edu.obbenia.mjava.ast;

public enum Type {
    T_BOOL, T_INT
}
