package app.core;

/**
 * Bucket node of LevelBuffer: an int key, its value and the next node of the same bucket.
 */
final class Entry {
    /**
     * The key is fixed; a put to an existing key replaces only value.
     */
    final int key;
    Object value;
    Entry next;

    Entry(int key, Object value, Entry next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }
}
