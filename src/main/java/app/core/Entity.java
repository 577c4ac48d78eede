package app.core;

import game.SpriteWorld;

/**
 * Base of Actor: world position and size in fixed point, paint priority, motion state
 * (velocities in fixed units per second, one braking acceleration in fixed units per second
 * squared), logical frame, origin and draw offsets.
 */
abstract class Entity {
    /**
     * Position and size are fixed point: 2880 per whole unit, as Poolable.obtain scales them.
     */
    private int x;
    private int y;
    private int width;
    private int height;
    private int originX;
    private int originY;
    private int frame;
    private boolean enabled;
    int priority;
    /**
     * Velocities are in fixed units per second; Poolable.update divides velocity times ms by 1000.
     */
    int vx;
    int vy;
    /**
     * A single value brakes both axes, and Poolable.brake never lets it start a component that is
     * at 0.
     */
    int acc;
    int offsetX;
    int offsetY;
    /** The sprite record that owns this entity, told about real moves. */
    Poolable owner;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    void setX(int x) {
        this.x = x;
    }

    void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Sets the size.
     */
    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Position relative to the camera and the origin, in fixed point.
     */
    public int getScreenX() {
        return x - originX - SpriteWorld.cameraX;
    }

    public int getScreenY() {
        return y - originY - SpriteWorld.cameraY;
    }

    /**
     * The vertical velocity.
     */
    int getVelocityY() {
        return vy;
    }

    int getFrame() {
        return frame;
    }

    protected void setFrame(int frame) {
        this.frame = frame;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the origin and re-projects the position.
     */
    public void setOrigin(int originX, int originY) {
        this.originX = originX;
        this.originY = originY;
        // Calls setX and setY with the unchanged position, so any override of them runs again with
        // the new origin.
        translate(0, 0);
    }

    public void translate(int dx, int dy) {
        setX(x + dx);
        setY(y + dy);
    }

    /**
     * Called after a real move: the owner's slot is queued for the world's collision pass.
     */
    void onMoved() {
        if (owner != null) {
            SpriteWorld world = SpriteWorld.getInstance();
            // Slot 0 holds the background layer, so only slots above 0 are queued for collisions.
            int slot = world.indexOfSprite(owner);
            if (slot > 0) {
                world.addCollisionSlot(slot);
            }
        }
    }
}
