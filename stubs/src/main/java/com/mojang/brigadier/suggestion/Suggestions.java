// Stand-in for Brigadier: Suggestions, the completions offered for a partial command line.
package com.mojang.brigadier.suggestion;

import java.util.Collection;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final int start;
    private final List<String> list;

    // start: where in the input the replaced text begins; texts are sorted and de-duplicated.
    public Suggestions(int start, Collection<String> texts) {
        TreeSet<String> sorted = new TreeSet<>(String.CASE_INSENSITIVE_ORDER.thenComparing(s -> s));
        sorted.addAll(texts);
        this.start = start;
        this.list = List.copyOf(sorted);
    }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(0, List.of()));
    }

    public int getStart() { return start; }

    // The suggested texts (each replaces the input from getStart() on).
    public List<String> getList() { return list; }

    public boolean isEmpty() { return list.isEmpty(); }

    @Override
    public String toString() {
        return "Suggestions" + list + "@" + start;
    }
}
