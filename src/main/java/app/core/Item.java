package app.core;

/**
 * Element handed to a Listener. The code only names the type.
 */
public final class Item {
}
