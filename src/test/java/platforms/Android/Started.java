package platforms.Android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import app.core.Poolable;
import console.ConsoleService;
import game.SpriteWorld;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper that starts the game's Activity under Robolectric (the console-service
 * stand-in registered first, as the host needs it), empties the world, and adds plain sprites. As
 * the base class of a test it starts the Activity into {@code game} before each test and stops the
 * one there after it, so a test that restarts the Activity ends with it started.
 */
public abstract class Started {
    protected ActivityController<SolonGame> game;

    @Before
    public void startGame() {
        // Protected so that a test can replace it after a restart; stopGame stops whatever
        // Activity is there then.
        game = game();
    }

    @After
    public void stopGame() {
        stop(game);
    }

    /** Starts the Activity; data, settings, scores and the logic singletons are loaded. No frame runs. */
    public static ActivityController<SolonGame> game() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before setup, because starting the Activity binds the service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConsoleService.class),
                Robolectric.setupService(ConsoleService.class).onBind(null));
        ActivityController<SolonGame> game = Robolectric.buildActivity(SolonGame.class).setup();
        // Cleared after setup, so each test starts with no sprites; frames run later add the
        // game's own sprites again.
        SpriteWorld.getInstance().clear();
        return game;
    }

    public static void stop(ActivityController<SolonGame> game) {
        // Runs the whole life cycle down to destroy, which unbinds the service and ends the
        // worker.
        game.pause().stop().destroy();
    }

    /**
     * Adds a sprite of the given kind in group 2 (no group flags) at x, y (fixed point) with priority
     * z and a size of 100 x 50 units; returns its slot.
     */
    public static int sprite(int kind, int x, int y, int z) {
        return SpriteWorld.getInstance().addSprite(
                Poolable.obtain(new short[] {2}, kind, 2, 100, 50, x, y, z, null, false));
    }

    /** Removes the sprite in the slot the way the game does: marked, then cleared at the frame's end. */
    public static void remove(int slot) {
        // Both steps run here, so the slot is free when remove returns.
        SpriteWorld.getInstance().queueRemoval(slot);
        SpriteWorld.getInstance().removeQueued();
    }
}
