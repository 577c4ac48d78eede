package app.core;

import app.timers.TimerEvent;
import app.timers.TimerQueue;
import game.GameScreen;
import game.SpriteWorld;
import platforms.media.GameResources;
import promotion.Promotion;

/**
 * The static operations the scene code uses on sprites, timers and the scene. Positions are in
 * fixed point; velocities are fixed units per second, the acceleration fixed units per second
 * squared, delays in ms.
 */
public final class Timeline {
    /** The world of the scene being built; used by the operations that get no world. */
    public static SpriteWorld world;
    /** The frame delta while TimerQueue.update runs, else 0; added to every new timer's delay. */
    public static long inAdvance;
    /** The scene's fill colour (ARGB), painted before the background. */
    public static int fillColor;
    /** Delay of the results panel after a level's win sprite starts, in ms. */
    private static final int RESULTS_DELAY = 1000;

    // Scene

    /**
     * Sets the world size of the scene, in whole units.
     */
    public static void setSize(int width, int height) {
        // Whole units become fixed point here (times 2880).
        GameScreen.instance.worldWidth = width * 2880;
        GameScreen.instance.worldHeight = height * 2880;
    }

    public static void setFillColor(int argb) {
        fillColor = argb;
    }

    public static void setSpriteWorld(SpriteWorld target) {
        world = target;
    }

    /**
     * Puts the camera of the new scene at the origin, with no focus sprite.
     */
    public static void resetCamera(SpriteWorld target) {
        target.clearFocus();
        target.resetX();
        target.resetY();
    }

    // Position

    public static void moveTo(Poolable rec, int x, int y) {
        // Needs a record with an actor; controllers from Poolable.fromTile have none.
        rec.actor.moveTo(x, y);
    }

    /**
     * Places the sprite relative to the camera.
     */
    public static void placeOnScreen(Poolable rec, int x, int y) {
        // x and y are offsets from the camera's position in fixed point.
        moveTo(rec, SpriteWorld.getCameraX() + x, SpriteWorld.getCameraY() + y);
    }

    public static void setX(Poolable rec, int x) {
        rec.actor.moveTo(x, rec.actor.getY());
    }

    public static void setY(Poolable rec, int y) {
        rec.actor.moveTo(rec.actor.getX(), y);
    }

    public static void moveBy(Poolable rec, int dx, int dy) {
        rec.actor.moveTo(rec.actor.getX() + dx, rec.actor.getY() + dy);
    }

    // Paint order, visibility, removal

    /**
     * Sets the paint priority and re-sorts the sprite in the world's paint list.
     */
    public static void setPriority(SpriteWorld target, Poolable rec, int priority) {
        // Set before resortSprite so the re-sort sees the new value.
        rec.actor.priority = priority;
        target.resortSprite(rec);
    }

    public static void setVisible(Poolable rec, boolean visible) {
        rec.actor.setVisible(visible);
    }

    /**
     * Marks the sprite in slot id gone and queues it for removal at the end of the frame.
     */
    public static void removeObject(SpriteWorld target, int id) {
        // released is set at once so later code in the same frame sees the sprite as gone, though
        // it keeps its slot until GameScreen.tick calls removeQueued.
        target.getSprite(id).released = true;
        target.queueRemoval(id);
    }

    // Animation

    /**
     * Plays view sequence id, looping.
     */
    public static void animate(SpriteWorld target, Poolable rec, int id) {
        target.setAnimation(rec, id, true, true);
    }

    /**
     * Plays the current view sequence again from its first frame.
     */
    public static void restartAnimation(SpriteWorld target, Poolable rec) {
        // Needs an actor with a view.
        target.setAnimation(rec, rec.actor.view.getId(), true, true);
    }

    /**
     * Plays a level's win sprite and schedules the results panel (timer kind 0) on it.
     */
    public static void showResults(SpriteWorld target, Poolable rec) {
        restartAnimation(target, rec);
        // The serial tag lets the timer be dropped if the slot holds another sprite by the time it
        // is due.
        schedule(0, target.indexOfSprite(rec), rec.serial, RESULTS_DELAY, true);
    }

    /**
     * Stops the current view sequence and shows the given frame; frame 0 also restores the
     * actor's renderer.
     */
    public static void stopAtFrame(Poolable rec, int frame) {
        // Uses the static world, so setSpriteWorld must have run first.
        world.setAnimation(rec, rec.actor.view.getId(), false, false);
        if (frame == 0) {
            rec.actor.release();
        } else {
            rec.actor.view.setFrame(frame);
        }
    }

    // Motion

    public static void setVelocityX(Poolable rec, int velocity) {
        rec.actor.vx = velocity;
    }

    public static void setVelocityY(Poolable rec, int velocity) {
        rec.actor.vy = velocity;
    }

    /**
     * Sets the acceleration added each frame to every moving velocity component; a component
     * that would change sign stops.
     */
    public static void setAcceleration(Poolable rec, int acceleration) {
        // Per second, not per frame; a component at 0 stays at 0, so this brakes or speeds up only
        // a sprite already moving.
        rec.actor.acc = acceleration;
    }

    // Timers

    /**
     * Queues a timer of the given kind on slot target, tagged with the sprite's serial.
     */
    public static void schedule(int kind, int target, int tag, int delay, boolean flagged) {
        // While the queue is updating, inAdvance holds the frame delta, so a timer made by a
        // handler gets that much extra added to its delay.
        TimerQueue.getInstance().addTimer(new TimerEvent(kind, target, tag, delay + inAdvance, flagged));
    }

    // Sound and outside services

    /**
     * Plays sound index of object type type.
     */
    public static void playSound(int index, int type) {
        GameResources.playSound(index, type);
    }

    public static void openLink(String link) {
        Promotion.open(link);
    }

    public static void trackPath(String path) {
        Promotion.track(path);
    }
}
