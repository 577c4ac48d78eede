/*
 * Maps int keys to objects in chained buckets. put replaces the value of an existing key in place,
 * and when a key is new it grows the table once the count passes three quarters of the bucket
 * count. keys() passes the current bucket array to HashEnumerator.
 */
package app.core;

/**
 * Hash table from int keys to objects, with chained buckets of Entry. keys() enumerates the keys
 * boxed as Integer (or through HashEnumerator.nextInt).
 */
public final class LevelBuffer {
    private Entry[] buckets = new Entry[16];
    private int size;

    private static int indexOf(int key, int length) {
        // Masking the sign bit keeps the index non-negative for negative keys. For example, key -1
        // becomes 0x7fffffff, which is 15 modulo 16.
        return (key & 0x7fffffff) % length;
    }

    private Entry find(int key) {
        Entry entry = buckets[indexOf(key, buckets.length)];
        while (entry != null && entry.key != key) {
            entry = entry.next;
        }
        return entry;
    }

    private void grow() {
        Entry[] old = buckets;
        buckets = new Entry[old.length * 2];
        for (int i = 0; i < old.length; i++) {
            for (Entry entry = old[i]; entry != null; entry = entry.next) {
                int index = indexOf(entry.key, buckets.length);
                // Fresh nodes are built rather than relinked, so the old array and its chains stay
                // unchanged.
                buckets[index] = new Entry(entry.key, entry.value, buckets[index]);
            }
        }
    }

    public Object get(int key) {
        Entry entry = find(key);
        return entry == null ? null : entry.value;
    }

    public Object put(int key, Object value) {
        Entry entry = find(key);
        if (entry != null) {
            Object old = entry.value;
            entry.value = value;
            return old;
        }
        // The count is raised before the check. With 16 buckets the 13th new key makes 13 > 12 and
        // doubles the table, so the index below must use the new length.
        if (++size > buckets.length * 3 / 4) {
            grow();
        }
        int index = indexOf(key, buckets.length);
        buckets[index] = new Entry(key, value, buckets[index]);
        return null;
    }

    public Object remove(int key) {
        int index = indexOf(key, buckets.length);
        Entry previous = null;
        for (Entry entry = buckets[index]; entry != null; previous = entry, entry = entry.next) {
            if (entry.key == key) {
                if (previous == null) {
                    buckets[index] = entry.next;
                } else {
                    previous.next = entry.next;
                }
                size--;
                return entry.value;
            }
        }
        return null;
    }

    public boolean contains(int key) {
        return find(key) != null;
    }

    public void clear() {
        // A new array of the same length is made, so the capacity never shrinks.
        buckets = new Entry[buckets.length];
        size = 0;
    }

    public HashEnumerator keys() {
        return new HashEnumerator(this, buckets, true);
    }
}
