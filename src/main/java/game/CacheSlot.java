package game;

/**
 * Entry of ProximityTracker's pair table: a key and the elapsed time of its last step.
 */
final class CacheSlot {
    final int key;
    /**
     * key is fixed for the slot's life; time changes in place.
     */
    int time;

    CacheSlot(int key, int time) {
        this.key = key;
        this.time = time;
    }
}
