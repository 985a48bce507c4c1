/*
 * Pairs a program's record type definitions with its procedure definitions; the generated
 * constructor rejects null lists.
 */
package edu.obbenia.mjava.ast;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NonNull;

@AllArgsConstructor
public class TProgram<E extends Expr, I extends Instruction> {
    @NonNull
    public List<TTypeDef> records;
    @NonNull
    public List<TProcDef<E, I>> procs;
}
