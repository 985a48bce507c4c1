package edu.obbenia.utils;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.antlr.v4.runtime.misc.Pair;

public class StreamUtils
{
    /**
     * Pairs the elements of both streams by position. The result is as long as the shorter stream.
     */
    public static<A, B> Stream<Pair<A, B>> zip(Stream<A> as, Stream<B> bs)
    {
        final Iterator<A> ia = as.iterator();
        final Iterator<B> ib = bs.iterator();
        final Iterator<Pair<A, B>> it = new Iterator<Pair<A, B>>() {
            @Override public boolean hasNext() { return ia.hasNext() && ib.hasNext(); }
            @Override public Pair<A, B> next() { return Utils.pair(ia.next(), ib.next()); }
        };
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(it, Spliterator.ORDERED), false);
    }
}
