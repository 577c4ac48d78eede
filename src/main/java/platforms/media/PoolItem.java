package platforms.media;

/**
 * An object that GameResources keeps in a pool for reuse; reset() clears it when it is taken for reuse.
 */
public interface PoolItem {
    /**
     * Must leave nothing of the previous use visible to the next holder.
     */
    void reset();
}
