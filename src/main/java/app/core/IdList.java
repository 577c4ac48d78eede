package app.core;

/**
 * List of slot ids. Adds are appended at once; a removal leaves a -1 hole, so a walk in progress
 * stays valid, and flushRemoves compacts the holes away. count is the number of cells in use,
 * holes included.
 */
public final class IdList {
    public int[] ids;
    public int count;

    public IdList() {
        this(16);
    }

    public IdList(int capacity) {
        ids = new int[capacity];
    }

    public void add(int id) {
        if (count == ids.length) {
            // Math.max keeps growth going for a list built with capacity 0, where doubling would
            // stay at 0.
            int[] grown = new int[Math.max(4, ids.length * 2)];
            System.arraycopy(ids, 0, grown, 0, count);
            ids = grown;
        }
        ids[count++] = id;
    }

    public void remove(int id) {
        for (int i = 0; i < count; i++) {
            if (ids[i] == id) {
                // The first match only; count is unchanged until flushRemoves, so an id of -1
                // would be treated as a hole.
                ids[i] = -1;
                return;
            }
        }
    }

    public void removeAt(int index) {
        // Unlike remove, this shifts the later ids down at once, so indexes past it change during
        // a walk.
        System.arraycopy(ids, index + 1, ids, index, count - index - 1);
        count--;
    }

    public boolean contains(int id) {
        for (int i = 0; i < count; i++) {
            if (ids[i] == id) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        // Keeps the array and its capacity.
        count = 0;
    }

    /**
     * Drops the holes left by remove and keeps the order of the other ids.
     */
    public void flushRemoves() {
        int kept = 0;
        for (int i = 0; i < count; i++) {
            if (ids[i] != -1) {
                ids[kept++] = ids[i];
            }
        }
        count = kept;
    }

    /**
     * Adds take effect at once, so there is nothing left to commit.
     */
    public void flushAdds() {
    }

    @Override
    public IdList clone() {
        IdList copy = new IdList(ids.length);
        // Copies only the cells in use, holes included; the copy keeps the same capacity.
        System.arraycopy(ids, 0, copy.ids, 0, count);
        copy.count = count;
        return copy;
    }
}
