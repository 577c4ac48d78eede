package app.core;

import platforms.Android.DrawView;
import platforms.media.GameResources;
import platforms.media.PoolItem;

/**
 * The sprite record held in a world slot: its Actor (null for controllers), its LayoutRenderer
 * (layout), the group, state and event-code ids from its tile, its type (kind) and a serial
 * that is new for every record handed out, used as the tag of its timers. update() moves the
 * actor by its velocities.
 */
public final class Poolable implements TimerListener, PoolItem {
    private static int lastSerial;
    public int serial;
    public int kind;
    public boolean released;
    public boolean marked;
    public Actor actor;
    public LayoutRenderer layout;
    public short[] groupIds;
    public short[] states;
    public short[] eventCodes;
    // Sub-unit remainders of the last moves (velocity times ms, in 1/2000 fixed units).
    private long restX;
    private long restY;

    private static Poolable take(short[] tile, int type) {
        // Pool 2 holds records; obtain uses pool 0 for actors, 1 for views and 3 for layouts.
        Poolable record = (Poolable) GameResources.take(2);
        if (record == null) {
            record = new Poolable();
        }
        // A fresh serial even for a reused record, so timers tagged with an earlier serial no
        // longer match it.
        record.serial = ++lastSerial;
        record.kind = type;
        // All three tables share the one tile array.
        record.groupIds = record.states = record.eventCodes = tile;
        record.released = false;
        record.marked = false;
        record.actor = null;
        record.layout = null;
        // Cleared so a reused record does not carry sub-unit motion from its last life.
        record.restX = record.restY = 0;
        return record;
    }

    /**
     * A sprite of the given type: width and height in whole units, x, y and priority z in fixed
     * point; sequence is the view's starting sequence id; layoutTypes lists the layout item types.
     */
    public static Poolable obtain(short[] tile, int type, int sequence, int width, int height, int x,
            int y, int z, int[] layoutTypes, boolean mirror) {
        Poolable sprite = take(tile, type);
        Actor actor = (Actor) GameResources.take(0);
        if (actor == null) {
            actor = new Actor();
        }
        sprite.actor = actor;
        if (layoutTypes != null) {
            sprite.layout = (LayoutRenderer) GameResources.take(3);
            if (sprite.layout == null) {
                sprite.layout = new LayoutRenderer();
            }
            sprite.layout.load(sprite, layoutTypes);
        }
        DrawView view = (DrawView) GameResources.take(1);
        if (view == null) {
            view = new DrawView();
        }
        if (GameResources.initView(view, type, sequence, mirror)) {
            // Whole units become fixed point here (times 2880).
            actor.attachView(view, width * 2880, height * 2880, sprite.layout, true);
        } else {
            // A view that cannot be set up goes back to its pool, and the actor draws through a
            // renderer only.
            GameResources.releaseResource(view, 1);
            actor.attachRenderer(width * 2880, height * 2880, sprite.layout, true);
        }
        actor.owner = sprite;
        actor.priority = z;
        // Zeroed so a pooled actor starts at rest.
        actor.vx = actor.vy = actor.acc = 0;
        actor.moveTo(x, y);
        return sprite;
    }

    /**
     * As obtain, with the type taken from the tile and the default sequence 2.
     */
    public static Poolable obtainVariant(short[] tile, int width, int height, int x, int y, int z,
            int[] layoutTypes, boolean mirror) {
        return obtain(tile, tile[0], 2, width, height, x, y, z, layoutTypes, mirror);
    }

    /**
     * A controller with no actor, typed by the tile.
     */
    public static Poolable fromTile(short[] tile) {
        return take(tile, tile[0]);
    }

    // The velocity after ms milliseconds of braking; one that would change sign stops at 0.
    private static int brake(int velocity, int acceleration, long ms) {
        // A component at rest stays at rest whatever the acceleration.
        if (velocity == 0) {
            return 0;
        }
        // Velocity 3000 with acceleration -2000 over 50 ms gives 2900; velocity 50 would reach
        // -50, so it stops at 0.
        long next = velocity + acceleration * ms / 1000;
        return (velocity > 0) == (next > 0) ? (int) next : 0;
    }

    @Override
    public void update(long time) {
        // Cleared every frame, even for a controller or a sprite at rest.
        marked = false;
        if (actor == null || (actor.vx == 0 && actor.vy == 0)) {
            return;
        }
        int vx = actor.vx;
        int vy = actor.vy;
        actor.vx = brake(vx, actor.acc, time);
        actor.vy = brake(vy, actor.acc, time);
        // Mean velocity over the step times ms, kept exact across frames by the remainders.
        long stepX = (vx + actor.vx) * time + restX;
        long stepY = (vy + actor.vy) * time + restY;
        // Java's % keeps the sign, so left and up moves keep a negative remainder; a stopped
        // component drops it so it cannot creep later.
        restX = actor.vx == 0 ? 0 : stepX % 2000;
        restY = actor.vy == 0 ? 0 : stepY % 2000;
        // No moveTo on a frame that moved less than one fixed unit on both axes.
        if (stepX / 2000 != 0 || stepY / 2000 != 0) {
            actor.moveTo(actor.getX() + (int) (stepX / 2000), actor.getY() + (int) (stepY / 2000));
        }
    }

    /**
     * Clears the pooled record before it is reused: marks it gone and drops its actor and renderer.
     */
    @Override
    public void reset() {
        // released stays true so a holder of a stale reference sees the record as gone.
        released = true;
        marked = false;
        actor = null;
        layout = null;
    }
}
