package com.norlator.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interns strings: each distinct string gets the next free index, 0, 1, 2, ... in order of first
 * use.
 */
public class StringTable {

    private final Map<String, Integer> indexes = new HashMap<String, Integer>();

    private final List<String> strings = new ArrayList<String>();

    /**
     * Returns the index of the string, giving a new string the next free index.
     */
    public synchronized int getIndex(String value) {
        // HashMap accepts a null key, so null also gets an index.
        Integer index = indexes.get(value);
        if (index == null) {
            // The new index equals the list size, so indexes stay dense from 0 and get(i) returns
            // the string given index i.
            index = strings.size();
            strings.add(value);
            indexes.put(value, index);
        }
        return index;
    }

    public synchronized String get(int index) {
        return strings.get(index);
    }

    public synchronized int size() {
        return strings.size();
    }

    /**
     * Returns the indexes of all strings in the table.
     */
    public synchronized Collection<Integer> values() {
        // Returns a copy in HashMap order, not index order; callers can iterate without holding
        // the lock.
        return new ArrayList<Integer>(indexes.values());
    }
}
