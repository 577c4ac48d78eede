package app.core;

/**
 * Anything advanced once per frame; the argument is the frame delta in milliseconds.
 */
public interface TimerListener {
    /**
     * GameScreen.tick passes the time since the last frame, clamped to 0..100 ms.
     */
    void update(long time);
}
