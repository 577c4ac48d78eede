package norrolio.gameconsole.services;

/**
 * The float and int that a ParcelableFloatResult carries (boxed; the reader casts them).
 */
final class FloatIntPair {
    private final Float first;
    private final Integer second;

    /**
     * Boxed once here, so first and second hand out the same objects on every call.
     */
    FloatIntPair(float first, int second) {
        this.first = Float.valueOf(first);
        this.second = Integer.valueOf(second);
    }

    Object first() {
        return first;
    }

    Object second() {
        return second;
    }
}
