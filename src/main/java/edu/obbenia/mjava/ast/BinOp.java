/*
 * Enumerates the binary operators: arithmetic, boolean connectives and comparisons.
 */
package edu.obbenia.mjava.ast;

public enum BinOp {
    ADD, SUB, MUL, DIV, AND, OR, EQ, NEQ, LT, LE, GT, GE
}
