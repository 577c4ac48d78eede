package game;

/**
 * A queued add or removal for ProximityTracker's pair table, applied at the next update. slot is
 * the CacheSlot key inserted or removed under the pair; nothing sets it, so it stays 0.
 */
final class PendingChange {
    final int key;
    final boolean remove;
    int slot;

    /**
     * Both fields are final, so a queued change is fixed once it is made.
     */
    PendingChange(int key, boolean remove) {
        this.key = key;
        this.remove = remove;
    }
}
