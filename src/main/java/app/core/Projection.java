package app.core;

/**
 * Maps between the fixed-point screen (800x480 units, 2880 per unit) and the device canvas in
 * pixels. The screen is stretched to the canvas, with independent x and y scales.
 */
public final class Projection {
    /** Written first in the settings record; a different value brings back the defaults. */
    static final String STORE_TAG = "settings-v1";
    /**
     * 800 and 480 units at 2880 each.
     */
    private static final int UNITS_X = 2304000;
    private static final int UNITS_Y = 1382400;
    private static int screenWidth = 800;
    /**
     * Defaults until GameScreen.onSizeChanged; a size of 0 would make the toView methods divide by
     * zero.
     */
    private static int screenHeight = 480;

    /**
     * Sets the device canvas size in pixels.
     */
    public static void setScreen(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    // A size is rounded up, so abutting items leave no gap; a position is rounded down.
    private static int project(int value, int pixels, int units, boolean size) {
        // Widened to long because a fixed-point value times a pixel count can pass the int range.
        long scaled = (long) value * pixels;
        // Negating around floorDiv rounds a size up: 2880 on a 1280-pixel canvas is 1.6 pixels,
        // giving size 2 and position 1.
        return (int) (size ? -Math.floorDiv(-scaled, units) : Math.floorDiv(scaled, units));
    }

    public static int projectX(int value, boolean size) {
        return project(value, screenWidth, UNITS_X, size);
    }

    public static int projectY(int value, boolean size) {
        return project(value, screenHeight, UNITS_Y, size);
    }

    public static int toViewX(int px) {
        // Integer division here rounds toward zero, so negative pixels round up, not down.
        return (int) ((long) px * UNITS_X / screenWidth);
    }

    public static int toViewY(int px) {
        return (int) ((long) px * UNITS_Y / screenHeight);
    }

    /**
     * A horizontal pixel length in whole units.
     */
    public static int toViewLength(int px) {
        // UNITS_X / 2880 is 800, so 1280 pixels on a 1280-wide canvas give 800 whole units.
        return (int) ((long) px * (UNITS_X / 2880) / screenWidth);
    }

    /**
     * A fixed-point value as a whole count (for example 8640 gives 3).
     */
    public static int toWholeUnits(long value) {
        // Rounds toward zero: -8640 gives -3, -1 gives 0.
        return (int) (value / 2880);
    }
}
