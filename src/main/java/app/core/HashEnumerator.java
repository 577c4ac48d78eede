/*
 * Walks a bucket array from its last slot to its first, following each bucket's chain through
 * Entry.next. current and index form one shared cursor for nextInt, nextElement and
 * hasMoreElements. The boxed flag makes nextElement return the entry's key wrapped as an Integer
 * instead of its value.
 */
package app.core;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class HashEnumerator implements Enumeration {
    private boolean boxed;
    private LevelBuffer table;
    private Entry[] buckets;
    private Entry current;
    private int index;

    HashEnumerator(LevelBuffer table, Entry[] buckets, boolean boxed) {
        this.table = table;
        this.buckets = buckets;
        this.boxed = boxed;
        // Starts past the end because every scan decrements index before it reads a bucket.
        index = buckets.length;
    }

    public final int nextInt() {
        // Advances to the next non-empty bucket only when the current chain is used up.
        if (current == null)
            while (index-- > 0 && (current = buckets[index]) == null)
                ;

        if (current == null)
            throw new NoSuchElementException("IntHashtableEnumerator");

        Entry entry = current;
        current = entry.next;
        return entry.key;
    }

    @Override
    public final boolean hasMoreElements() {
        // Moves the cursor to the next non-empty bucket without consuming an entry, so a following
        // next call returns that bucket's head.
        if (current == null)
            do {
                if (index-- <= 0)
                    return false;
            } while ((current = buckets[index]) == null);

        return true;
    }

    @Override
    public final Object nextElement() {
        if (current == null)
            while (index-- > 0 && (current = buckets[index]) == null)
                ;

        if (current == null)
            throw new NoSuchElementException("IntHashtableEnumerator");

        Entry entry = current;
        current = entry.next;
        return boxed ? new Integer(entry.key) : entry.value;
    }
}
