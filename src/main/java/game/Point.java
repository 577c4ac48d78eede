package game;

/**
 * One touch sample of ObjectTracker's ring: position in device pixels and the phase (1 down,
 * 2 move, 4 up).
 */
final class Point {
    int x;
    int y;
    int phase;

    /**
     * Samples are reused in place, so every field is overwritten together.
     */
    void set(int x, int y, int phase) {
        this.x = x;
        this.y = y;
        this.phase = phase;
    }
}
