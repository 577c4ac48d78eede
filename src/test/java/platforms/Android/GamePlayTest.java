package platforms.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static platforms.Android.Drive.find;
import static platforms.Android.Drive.frames;
import static platforms.Android.Drive.open;
import static platforms.Android.Drive.press;
import static platforms.Android.Drive.room;

import android.content.Intent;
import app.core.LevelStore;
import game.ScheduleController;
import game.SpriteWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import promotion.Promotion;

/**
 * The game as a player sees it, played on the started Activity with touches on the game view and
 * 50 ms frames: loading screen, menu, level select, a level, the pause popup, the scores list and
 * the promotion banners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GamePlayTest extends Started {
    private static int x(int kind, int n) {
        // Positions are fixed point; dividing by 2880 gives units.
        return find(kind, n).actor.getX() / 2880;
    }

    private static int y(int kind, int n) {
        return find(kind, n).actor.getY() / 2880;
    }

    /** The loading bar's fill: the value of the type-1 controller (it has no actor). */
    private static int loaded() {
        int slot = 1;
        while (SpriteWorld.getInstance().getSprite(slot).kind != 1) {
            slot++;
        }
        // The bar's fill is kept in LevelStore.tilesetL under the controller's slot.
        return ((Integer) LevelStore.tilesetL.get(slot)).intValue();
    }

    @Test
    public void loadingBarFillsThenTheMenuShows() {
        frames(2);
        // After two frames the game is still in the loading room 0.
        assertEquals(0, room());
        assertNotNull(find(196, 0));
        assertEquals(10, SpriteWorld.groups[187].count);
        frames(20);
        int first = loaded();
        frames(40);
        // The fill grows between frame 22 and frame 62.
        assertTrue(first > 0 && loaded() > first);
        assertEquals(0, room());
        frames(70);
        // After 132 frames (6.6 s) the menu, room 2, has replaced the loading room.
        assertEquals(2, room());
        assertNotNull(find(11, 0));
    }

    @Test
    public void menuButtonsOpenLevelSelectAndScores() {
        open(2);
        // Kind 11 opens level select (room 4, panels of kind 165); kind 12 opens the scores (room
        // 3, rows of kind 176).
        press(11, 0);
        assertEquals(4, room());
        assertNotNull(find(165, 0));
        open(2);
        press(12, 0);
        assertEquals(3, room());
        assertNotNull(find(176, 0));
    }

    @Test
    public void levelSelectScrollsAndSnapsBacksOutAndOpensALevel() {
        open(4);
        Drive.drag(600, 300, 300, 300, 6);
        frames(40);
        // A drag of 300 units to the left moves panel 1 into place at x 0.
        assertEquals(0, x(165, 1));
        Drive.drag(300, 300, 400, 300, 2);
        frames(40);
        // A drag of only 100 units back snaps it to the same place.
        assertEquals(0, x(165, 1));
        // a panel left near one panel right of its place snaps there
        find(165, 0).actor.moveTo(790 * 2880, 0);
        ScheduleController.snapPanelToHome(SpriteWorld.getInstance().indexOfSprite(find(165, 0)));
        assertEquals(800, x(165, 0));
        // Kind 164 leads back to the menu; kind 177 opens level room 6.
        press(164, 1);
        assertEquals(2, room());
        open(4);
        press(177, 1);
        assertEquals(6, room());
        assertNotNull(find(23, 0));
    }

    @Test
    public void piecesSnapAndAreBlockedTheClockRunsAndALevelIsWon() {
        open(7);
        int clock = LevelStore.levelFlags[20];
        frames(20);
        // Twenty frames are one second, and the clock gains 2880, one unit.
        assertEquals(clock + 2880, LevelStore.levelFlags[20]);
        // two cells right, but the key piece fills the second
        Drive.drag(380, 180, 580, 180, 10);
        frames(20);
        assertEquals(440, x(19, 0));
        // two cells up, but the wall is one above
        Drive.drag(500, 235, 500, 5, 10);
        frames(20);
        assertEquals(440, x(19, 0));
        assertEquals(0, y(19, 0));
        // Kind 162 appears only with the win.
        assertNull(find(162, 0));
        // the key to the wall on the left: the win
        Drive.drag(620, 180, 100, 180, 30);
        frames(20);
        assertEquals(200, x(27, 0));
        assertEquals(120, y(27, 0));
        assertNotNull(find(162, 0));
        press(163, 0);
        // Kind 163 on the win screen leads to room 8.
        assertEquals(8, room());
        assertNotNull(find(29, 0));
    }

    @Test
    public void pausePopupBarsCloseRestartAndLeave() {
        open(5);
        // Moves the piece down 120 units so that restart can be seen to undo it.
        Drive.drag(380, 60, 380, 180, 10);
        frames(20);
        assertEquals(120, y(19, 0));
        press(166, 0);
        // The pause button, kind 166, opens a popup of kinds 167 to 171.
        for (int kind = 167; kind <= 171; kind++) {
            assertNotNull(find(kind, 0));
        }
        // Kind 169 closes the popup and keeps the piece where it was.
        press(169, 0);
        assertNull(find(167, 0));
        assertEquals(120, y(19, 0));
        press(166, 0);
        // Kind 170 restarts: same room, piece back at y 0.
        press(170, 0);
        assertEquals(5, room());
        assertEquals(0, y(19, 0));
        press(166, 0);
        // Kind 168 leads to level select; kind 171 leads to the menu.
        press(168, 0);
        assertEquals(4, room());
        open(5);
        press(166, 0);
        press(171, 0);
        assertEquals(2, room());
    }

    /** {top, bottom}: the y of the first and last score row. */
    private static int[] rows() {
        // Starts inverted so that the first row sets both ends.
        int[] ends = {Integer.MAX_VALUE, Integer.MIN_VALUE};
        for (int n = 0; find(176, n) != null; n++) {
            ends[0] = Math.min(ends[0], y(176, n));
            ends[1] = Math.max(ends[1], y(176, n));
        }
        return ends;
    }

    @Test
    public void scoresListScrollsStopsAtTheEndsAndGoesBack() {
        // ten levels open: ten rows and the total, 100..700
        LevelStore.levelScores[0] = 10 * 2880;
        open(3);
        assertEquals(100, rows()[0]);
        assertEquals(700, rows()[1]);
        Drive.drag(400, 400, 400, 200, 8);
        // With no extra frames, the list follows the finger exactly: 200 units up moves the last
        // row from 700 to 500.
        assertEquals(500, rows()[1]);
        Drive.drag(400, 450, 400, 50, 16);
        int bottom = rows()[1];
        // The list stops at its end with the last row between 365 and 389; a further drag does not
        // move it.
        assertTrue(bottom < 390 && bottom >= 365);
        Drive.drag(400, 450, 400, 50, 16);
        assertEquals(bottom, rows()[1]);
        for (int i = 0; i < 3; i++) {
            // Three drags down are needed to reach the top.
            Drive.drag(400, 50, 400, 450, 16);
        }
        int top = rows()[0];
        assertTrue(top > 80 && top <= 105);
        // the back button is armed again 100 ms after the list is let go
        frames(2);
        press(14, 0);
        assertEquals(2, room());
    }

    @Test
    public void bannersOpenTheirLinkAndAreTracked() {
        open(2);
        Promotion.tracked.removeAllElements();
        for (int kind = 6; kind <= 7; kind++) {
            press(kind, 0);
            // Each banner press starts an ACTION_VIEW Intent on its link.
            Intent link = shadowOf(game.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertNotNull(link.getData());
            // Each press tracks exactly one path.
            assertEquals(kind - 5, Promotion.tracked.size());
            assertTrue(((String) Promotion.tracked.lastElement()).startsWith("/custom/Promotion/Selected/"));
        }
        // The two banners track different paths.
        assertNotEquals(Promotion.tracked.firstElement(), Promotion.tracked.lastElement());
    }
}
