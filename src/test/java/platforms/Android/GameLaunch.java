/*
 * Runs the game in a Robolectric Activity and replays a text script of player input, one step per
 * line. play reads the script and hands each line to step. step turns the line into touches, key
 * presses, frame waits, screenshots or a restart. frames advances time and notes each room change
 * into the shared rooms buffer, which play clears before a step and prints after it. controller
 * holds the live Activity between steps and is null once a back press has finished it.
 */
package platforms.Android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import console.ConsoleService;
import game.GameScreen;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game under Robolectric and plays a script of touches on it:
 * {@code mvn -q test -Dtest=GameLaunch -Dplay=FILE}. Script lines: {@code tap X Y},
 * {@code drag X1 Y1 X2 Y2 [MS]}, {@code wait MS}, {@code back}, {@code shot FILE.png},
 * {@code restart}; coordinates are in the game's 800x480 units. Without -Dplay it waits 8 s and
 * saves target/screen.png. Prints the current room after each step, and the rooms it passed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameLaunch {
    /**
     * Milliseconds per frame, matching the 50 ms step Drive.frames runs; script durations are
     * divided by it.
     */
    private static final int FRAME = 50;
    private ActivityController<SolonGame> controller;
    /** The rooms the game was in during the current step, in order. */
    private static StringBuilder rooms = new StringBuilder();
    /**
     * -1 matches no room, so the first frame that frames runs records whatever room the game is
     * in.
     */
    private static int lastRoom = -1;

    @Test
    public void play() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConsoleService.class),
                Robolectric.setupService(ConsoleService.class).onBind(null));
        String file = System.getProperty("play");
        List<String> script = file == null ? Arrays.asList("wait 8000", "shot target/screen.png")
                : Files.readAllLines(Paths.get(file));
        controller = Robolectric.buildActivity(SolonGame.class).setup();
        for (String line : script) {
            String[] w = line.trim().split("\\s+");
            // A blank line trims and splits to a single empty word, so it is skipped here along
            // with # comment lines.
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            rooms.setLength(0);
            step(w);
            System.out.println("GameLaunch: " + line.trim() + " -> room " + GameScreen.instance.currentRoom
                    + (rooms.length() > 0 ? " (rooms passed:" + rooms + ")" : ""));
        }
        if (controller != null) {
            // Skipped when a back step has already torn the Activity down.
            controller.pause().stop().destroy();
        }
    }

    private void step(String[] w) throws Exception {
        switch (w[0]) {
            case "tap":
                // A tap is a down and then an up at the same point, and each runs one frame.
                Drive.touch(MotionEvent.ACTION_DOWN, arg(w, 1), arg(w, 2));
                Drive.touch(MotionEvent.ACTION_UP, arg(w, 1), arg(w, 2));
                break;
            case "drag":
                Drive.drag(arg(w, 1), arg(w, 2), arg(w, 3), arg(w, 4),
                        Math.max(1, (w.length > 5 ? arg(w, 5) : 300) / FRAME));
                break;
            case "wait":
                // Whole frames only: wait 120 runs 2 frames, and a wait under 50 ms runs none.
                frames(arg(w, 1) / FRAME);
                break;
            case "back":
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                frames(1);
                // When back finishes the Activity, it is torn down and dropped so that play and
                // restart do not stop it twice.
                if (controller.get().isFinishing()) {
                    controller.pause().stop().destroy();
                    controller = null;
                }
                break;
            case "shot":
                GameScreen view = GameScreen.instance;
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                File png = new File(w[1]);
                // A bare file name has no parent directory to create.
                if (png.getParentFile() != null) {
                    png.getParentFile().mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(png)) {
                    // PNG is lossless, so the quality value has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            case "restart":
                if (controller != null) {
                    controller.pause().stop().destroy();
                }
                controller = Robolectric.buildActivity(SolonGame.class).setup();
                break;
            default:
                throw new IllegalArgumentException("unknown script step: " + w[0]);
        }
    }

    private static int arg(String[] w, int i) {
        // A missing argument or a non-number throws and ends the run.
        return Integer.parseInt(w[i]);
    }

    private static void frames(int n) {
        // Frames run one at a time so that every room change in between is caught, even a room
        // that lasts a single frame.
        for (int i = 0; i < n; i++) {
            Drive.frames(1);
            if (GameScreen.instance.currentRoom != lastRoom) {
                lastRoom = GameScreen.instance.currentRoom;
                rooms.append(' ').append(lastRoom);
            }
        }
    }
}
