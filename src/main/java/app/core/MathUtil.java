package app.core;

/**
 * Integer geometry helpers: rounded square root and distance, and rotation of a point about the
 * origin by an angle in degrees.
 */
public final class MathUtil {
    static long sqrt(long value) {
        // Rounds to the nearest whole number: sqrt(8) gives 3.
        return Math.round(Math.sqrt(value));
    }

    public static long hypot(long dx, long dy) {
        // The squares are long, so each component must stay below about 3.03e9 in magnitude.
        return sqrt(dx * dx + dy * dy);
    }

    static long rotateX(int x, int y, int degrees) {
        double angle = Math.toRadians(degrees);
        // With y pointing down, a positive angle turns clockwise on screen: (1, 0) at 90 gives (0,
        // 1).
        return Math.round(x * Math.cos(angle) - y * Math.sin(angle));
    }

    static long rotateY(int x, int y, int degrees) {
        double angle = Math.toRadians(degrees);
        return Math.round(x * Math.sin(angle) + y * Math.cos(angle));
    }
}
