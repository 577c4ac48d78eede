/*
 * Declares one callback that receives a single Item.
 */
package app.core;

public interface Listener {
    void visit(Item item);
}
