/*
 * Static helpers that look up a sprite by index in a SpriteWorld and read its actor's position,
 * size, vertical velocity or view id, plus pass-throughs for the camera position.
 */
package app.core;

import game.SpriteWorld;
import java.util.Random;

public final class Metrics {
    private static Random random = null;
    private static long distanceCache [] = new long[10];

    public static int getCameraX() {
        return SpriteWorld.getCameraX();
    }

    public static int getX(SpriteWorld world, int index) {
        return world.getSprite(index).actor.getX();
    }

    public static int getY(SpriteWorld world, int index) {
        return world.getSprite(index).actor.getY();
    }

    public static int getWidth(SpriteWorld world, int index) {
        return world.getSprite(index).actor.getWidth();
    }

    public static int getHeight(SpriteWorld world, int index) {
        return world.getSprite(index).actor.getHeight();
    }

    public static int getVelocityY(SpriteWorld world, int index) {
        return world.getSprite(index).actor.getVelocityY();
    }

    public static int getViewId(SpriteWorld world, int index) {
        // Requires the actor to have a view; Actor.reset sets the view to null.
        return world.getSprite(index).actor.view.getId();
    }

    public static long distanceBetween(SpriteWorld world, int index1, int index2) {
        Actor actor1 = world.getSprite(index1).actor;
        Actor actor2 = world.getSprite(index2).actor;

        // get positions of both sprites
        int x1 = actor1.getX();
        int x2 = actor2.getX();
        int y1 = actor1.getY();
        int y2 = actor2.getY();

        // The squares are computed in long, so large differences do not overflow int before the
        // sum. For example, (0,0) and (3,4) pass 25 to MathUtil.sqrt.
        long distanceX = x2 - x1;
        long distanceY = y2 - y1;

        return MathUtil.sqrt(distanceX * distanceX + distanceY * distanceY);
    }

    public static int getCameraY() {
        return SpriteWorld.getCameraY();
    }
}
