/*
 * Exercises the TimerQueue singleton with TimerEvent(kind, slot, serial, time, flagged). start
 * clears the queue, the screen's cancelledTimers and the two LevelStore cells the kinds write, so
 * each test begins empty. Times are relative. update(delta) fires every timer that falls due
 * within delta and leaves the others with their remaining time. peekTimerTime reports that
 * remaining time for the earliest timer, or Long.MAX_VALUE when the queue is empty. A timer's
 * serial must match the sprite's current serial for it to fire.
 */
package app.timers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.LevelStore;
import game.GameScreen;
import game.SpriteWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platforms.Android.Started;

/**
 * TimerQueue: order, replacement, cancel through the screen's cancelledTimers, and the drop of
 * timers whose sprite is gone or recycled. Kind 4 sets levelFlags[29] to 2880; kind 7 adds 2880 to
 * levelScores[1] on each firing, so the two show which timers fired and how often.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerQueueTest extends Started {
    private TimerQueue queue;
    private int a;
    private int b;

    @Before
    public void start() {
        queue = TimerQueue.getInstance();
        queue.clearTimers();
        GameScreen.instance.cancelledTimers.removeAllElements();
        a = Started.sprite(200, 0, 0, 0);
        b = Started.sprite(200, 0, 0, 0);
        LevelStore.levelFlags[29] = 0;
        LevelStore.levelScores[1] = 0;
    }

    /**
     * The serial changes when a slot is reused, so reading it at add time ties the timer to this
     * particular sprite.
     */
    private int serial(int slot) {
        return SpriteWorld.getInstance().getSprite(slot).serial;
    }

    private void add(int kind, int slot, long time, boolean flagged) {
        queue.addTimer(new TimerEvent(kind, slot, serial(slot), time, flagged));
    }

    @Test
    public void firesDueTimersEarliestFirstAndKeepsTheRestRelative() {
        add(7, a, 300, false);
        add(4, a, 100, false);
        add(7, b, 200, false);
        assertEquals(100, queue.peekTimerTime());
        // Trace: due times are 100, 200 and 300, so a delta of 150 fires only the kind-4 timer at
        // 100, and b's timer is left with 200 - 150 = 50.
        queue.update(150);
        assertEquals(2880, LevelStore.levelFlags[29]);
        assertEquals(0, LevelStore.levelScores[1]);
        assertEquals(50, queue.peekTimerTime());
        // b's kind-7 timer fires (one 2880), and a's timer at 300 has 300 - 200 = 100 left.
        queue.update(50);
        assertEquals(2880, LevelStore.levelScores[1]);
        assertEquals(100, queue.peekTimerTime());
        queue.update(100);
        assertEquals(5760, LevelStore.levelScores[1]);
        // After the last timer fires the score is 2 x 2880, and the empty queue reports
        // Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, queue.peekTimerTime());
    }

    @Test
    public void sameKindTargetAndTagReplacesTheQueuedTimer() {
        add(7, a, 100, false);
        add(7, a, 500, false);
        // The second add replaces the first rather than keeping the earlier time, so 500 is
        // reported, and the score shows a single firing.
        assertEquals(500, queue.peekTimerTime());
        queue.update(1000);
        assertEquals(2880, LevelStore.levelScores[1]);
    }

    @Test
    public void timerOfARecycledOrEmptySlotIsDroppedUnfired() {
        // A serial one below the current one stands for an earlier occupant of slot a, so this
        // timer must not fire.
        queue.addTimer(new TimerEvent(4, a, serial(a) - 1, 10, false));
        int oldSerial = serial(b);
        Started.remove(b);
        // b's slot is empty once it is removed, so its timer is dropped as well.
        queue.addTimer(new TimerEvent(4, b, oldSerial, 20, false));
        queue.update(20);
        assertEquals(0, LevelStore.levelFlags[29]);
        assertEquals(Long.MAX_VALUE, queue.peekTimerTime());
    }

    @Test
    public void historyEntryCancelsTheMatchingTimerOnly() {
        add(4, a, 10, false);
        add(7, a, 10, false);
        // The cancel entry names kind 4 on a with a's serial, so only that timer is suppressed;
        // the kind-7 timer with the same target and time still fires.
        GameScreen.instance.cancelledTimers.addElement(new TimerEvent(4, a, serial(a), 0, false));
        queue.update(10);
        assertEquals(0, LevelStore.levelFlags[29]);
        assertEquals(2880, LevelStore.levelScores[1]);
    }

    @Test
    public void unknownKindAbortsTheUpdate() {
        add(99, a, 0, false);
        try {
            queue.update(0);
            fail("kind 99 fired");
        } catch (RuntimeException e) {
            // Only the end of the message is checked; the text before it is not part of this test.
            assertTrue(e.getMessage(), e.getMessage().endsWith("no such timer99"));
        }
    }

    @Test
    public void removeTimersForDropsEveryTimerOfTheSlot() {
        add(7, b, 30, false);
        add(7, a, 20, false);
        add(4, a, 10, false);
        // Both of a's timers go, including the earliest, so b's 30 becomes the head.
        queue.removeTimersFor(a);
        assertEquals(30, queue.peekTimerTime());
    }

    @Test
    public void nextTimerTimeIsTheEarliestFlaggedTimer() {
        add(4, a, 10, false);
        // An unflagged timer does not count for nextTimerTime, while peekTimerTime still sees it
        // (10 at 399).
        assertEquals(Long.MAX_VALUE, queue.nextTimerTime());
        add(7, b, 30, true);
        add(7, a, 20, true);
        assertEquals(20, queue.nextTimerTime());
        assertEquals(10, queue.peekTimerTime());
    }
}
