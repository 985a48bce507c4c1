/*
 * Wraps two values of any types in an ANTLR runtime Pair.
 */
package edu.obbenia.utils;

import org.antlr.v4.runtime.misc.Pair;

public class Utils
{
    public static<T, U> Pair<T, U> pair(T x, U y)
    {
        return new Pair<>(x, y);
    }
}
