/*
 * Enumerates the two unary operators, NEG and NOT.
 */
package edu.obbenia.mjava.ast;

public enum UniOp {
    NEG, NOT
}
