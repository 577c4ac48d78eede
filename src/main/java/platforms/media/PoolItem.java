package platforms.media;

/**
 * An object that GameResources keeps in a pool for reuse; reset() clears it before it is pooled.
 */
public interface PoolItem {
    void reset();
}
