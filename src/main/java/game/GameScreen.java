package game;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.core.LevelStore;
import app.core.Poolable;
import app.core.Projection;
import app.core.Timeline;
import app.timers.TimerQueue;
import java.util.Vector;
import platforms.Android.Graphics;
import platforms.Android.ScreenBuffer;

/**
 * The game view: owns the scene objects, runs the frame loop on the main looper (one frame every
 * 50 ms), changes rooms at the end of a frame, paints the world and passes touches on.
 */
public final class GameScreen extends View {
    public static GameScreen instance;

    public SpriteWorld world;
    /** World width and height of the current scene in fixed point (set by Timeline.setSize). */
    public int worldWidth;
    public int worldHeight;
    /** The current room: the last one requested. */
    public int currentRoom;
    /** Timers to cancel in the next TimerQueue update. */
    public Vector cancelledTimers = new Vector();

    private boolean changeRequested;
    private long lastFrameTime;
    private final TimerTask timerTask;
    private final ProximityTracker proximity;
    private final TileFlagCache tileCache;
    private final ViewContext viewContext;
    private final Graphics graphics = new Graphics();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        public void run() {
            tick();
            // Posted after tick returns, so frames come 50 ms plus the tick's own run time apart;
            // tick measures the real gap instead of assuming 50.
            handler.postDelayed(this, 50);
        }
    };

    /** A screen-level overlay over the game; the game shows none, so getPopup() is always null. */
    static final class Popup {
        boolean isModal() {
            return true;
        }
    }

    public GameScreen(Context context) {
        super(context);
        // Set before anything else is made; Timeline.setSize writes through it.
        instance = this;
        world = SpriteWorld.getInstance();
        // The logic singletons live as long as the process; a re-created Activity reuses the ones
        // that refuse a second instance.
        boolean first = TimerQueue.getInstance() == null;
        new StageLoader(this, world);
        if (first) {
            new ScheduleController(this, world);
        }
        TimerQueue.createInstance(world, this);
        timerTask = new TimerTask(this, world);
        proximity = first ? new ProximityTracker(this, world) : ProximityTracker.getInstance();
        tileCache = new TileFlagCache(this, world);
        viewContext = new ViewContext(this, world);
        // Only raises the flag; room 0 is built at the end of the first tick.
        requestRoom(0);
    }

    /** Asks for a room change at the end of the frame; rooms other than 0..34 are ignored. */
    public void requestRoom(int room) {
        // Out-of-range rooms leave currentRoom as it was; of several requests in one frame, the
        // last wins.
        if (room >= 0 && room <= 34) {
            currentRoom = room;
            changeRequested = true;
        }
    }

    /** Called by every scene builder when its scene is complete. */
    void refresh() {
        tileCache.flushDirty();
        // The clock restarts so the time spent building is not counted as a frame delta.
        lastFrameTime = SystemClock.uptimeMillis();
        invalidate();
    }

    Popup getPopup() {
        return null;
    }

    /** Starts the frame loop; the clock restarts so the pause does not count as a frame. */
    public void resumeLoop() {
        lastFrameTime = SystemClock.uptimeMillis();
        // Removed first so calling this twice cannot run two loops.
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, 50);
    }

    public void pauseLoop() {
        handler.removeCallbacks(frame);
    }

    private void tick() {
        long now = SystemClock.uptimeMillis();
        // Negative gaps become 0; a 250 ms stall counts as 100, so sprites never jump more than
        // 100 ms of motion at once.
        long dt = Math.min(Math.max(now - lastFrameTime, 0), 100);
        lastFrameTime = now;
        ObjectTracker[] pointers = viewContext.pointers;
        world.update(dt);
        for (int i = 0; i < pointers.length; i++) {
            pointers[i].update(dt);
        }
        // inAdvance is non-zero only while the queue update runs.
        Timeline.inAdvance = dt;
        TimerQueue.getInstance().update(dt);
        Timeline.inAdvance = 0;
        // Cleared only after the queue update that reads the cancelled timers.
        cancelledTimers.removeAllElements();
        timerTask.update(dt);
        proximity.update(dt);
        // After every pass that moves sprites, so collisions see the frame's final positions.
        world.processCollisions();
        tileCache.flushDirty();
        tileCache.update(dt);
        world.checkCamera();
        // Removal runs after every pass that may queue one, and before a room change clears the
        // world.
        world.removeQueued();
        // The room changes only at the end of a frame, so no pass runs on a half-built scene.
        if (changeRequested) {
            changeRequested = false;
            changeRoom(currentRoom);
        }
        invalidate();
    }

    /**
     * Empties the scene: input, timers, sprites and the trackers' tables. Also called when the
     * Activity goes away, because the world and the timer queue outlive it.
     */
    public void clearRoom() {
        for (int i = 0; i < viewContext.pointers.length; i++) {
            viewContext.pointers[i].reset();
        }
        TimerQueue.getInstance().clearTimers();
        cancelledTimers.removeAllElements();
        world.clearCollisionSlots();
        world.clear();
        world.clearFocus();
        ProximityTracker.reset();
        tileCache.reset();
    }

    private void changeRoom(int room) {
        clearRoom();
        // Scores are saved between clearing the old scene and building the new one.
        LevelStore.saveScores();
        build(room);
        if (room == 0) {
            // The loading bar: nothing else starts the loading-bar timer of the type-1 controller.
            Poolable sprite;
            // Slot 0 is the background layer; the walk stops at the first empty slot.
            for (int slot = 1; (sprite = world.getSprite(slot)) != null; slot++) {
                if (sprite.kind == 1) {
                    // Timer kind 19, due in 300 ms, tagged with the controller's serial.
                    Timeline.schedule(19, slot, sprite.serial, 300, false);
                }
            }
        }
    }

    private static void build(int room) {
        // Only rooms 0..34 build a scene, the same range requestRoom accepts.
        switch (room) {
            case 0: StageLoader.buildSceneSet0(); break;
            case 1: StageLoader.buildSceneSet1(); break;
            case 2: StageLoader.buildSceneSet2(); break;
            case 3: StageLoader.buildSceneSet3(); break;
            case 4: StageLoader.buildSceneSet4(); break;
            case 5: StageLoader.buildSceneSet5(); break;
            case 6: StageLoader.buildSceneSet6(); break;
            case 7: StageLoader.buildSceneSet7(); break;
            case 8: StageLoader.buildSceneSet8(); break;
            case 9: StageLoader.buildScene9(); break;
            case 10: StageLoader.buildScene10(); break;
            case 11: StageLoader.buildScene11(); break;
            case 12: StageLoader.buildScene12(); break;
            case 13: StageLoader.buildScene13(); break;
            case 14: StageLoader.buildScene14(); break;
            case 15: StageLoader.buildScene15(); break;
            case 16: StageLoader.buildScene16(); break;
            case 17: StageLoader.buildScene17(); break;
            case 18: StageLoader.buildScene18(); break;
            case 19: StageLoader.buildScene19(); break;
            case 20: StageLoader.buildScene20(); break;
            case 21: StageLoader.buildScene21(); break;
            case 22: StageLoader.buildScene22(); break;
            case 23: StageLoader.buildScene23(); break;
            case 24: StageLoader.buildScene24(); break;
            case 25: StageLoader.buildScene25(); break;
            case 26: StageLoader.buildScene26(); break;
            case 27: StageLoader.buildScene27(); break;
            case 28: StageLoader.buildScene28(); break;
            case 29: StageLoader.buildScene29(); break;
            case 30: StageLoader.buildScene30(); break;
            case 31: StageLoader.buildScene31(); break;
            case 32: StageLoader.buildScene32(); break;
            case 33: StageLoader.buildScene33(); break;
            case 34: StageLoader.buildScene34(); break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Projection keeps its 800x480 defaults until the view is first laid out.
        Projection.setScreen(w, h);
        ArrayDecoder.canvasWidth = w;
        ArrayDecoder.canvasHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Replaced on every draw; OverlayLayer.getRenderer reads it.
        ScreenBuffer.current = new ScreenBuffer(canvas);
        world.render(graphics, Timeline.fillColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return viewContext.onTouch(event);
    }
}
