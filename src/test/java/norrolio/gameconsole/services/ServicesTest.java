package norrolio.gameconsole.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import console.ConsoleService;
import game.ServiceLocator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import platforms.Android.SolonGame;
import platforms.Android.Started;

/**
 * The services: the social console service that the Activity binds, the background worker that
 * follows the Activity's life cycle, and ParcelableFloatResult.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @After
    public void clear() {
        ConsoleService.failure = null;
    }

    /**
     * Counts live threads named TaskRunner; the tests compare counts taken within the same test,
     * not fixed numbers.
     */
    private static int workers() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("TaskRunner") && t.isAlive()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void activityBindsTheConsoleCallsGoThroughTheProxyAndFailuresReachTheCaller() throws Exception {
        ConsoleService.posted.removeAllElements();
        ActivityController<SolonGame> game = Started.game();
        // on attach the Activity posts the service's answer to its start Intent
        assertEquals(1, ConsoleService.posted.size());
        assertTrue(((String) ConsoleService.posted.firstElement()).startsWith("action="));
        // While started, the Activity holds exactly one binding to the console service.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        Point point = new Point(game.get());
        point.connect();
        // Running the main looper delivers the pending connection callback to the Point before its
        // API is read.
        shadowOf(Looper.getMainLooper()).idle();
        SocialApi api = point.getApi();
        assertTrue(api instanceof SocialApiProxy);
        api.post("score=3");
        assertEquals("score=3", ConsoleService.posted.lastElement());
        assertEquals("action=ask;level=4", api.request(new Intent("ask").putExtra("level", 4)));
        api.reset();
        assertEquals(0, ConsoleService.posted.size());
        ConsoleService.failure = "console gone";
        try {
            api.post("score=4");
            fail();
        } catch (SocialException e) {
            assertEquals("console gone", e.getMessage());
        }
        point.disconnect();
        Started.stop(game);
        // Destroying the Activity releases its binding.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void workerRunsWhileTheActivityLivesAndASecondInitThrows() {
        ActivityController<SolonGame> game = Started.game();
        assertTrue(ServiceLocator.isInitialized());
        int running = workers();
        assertTrue(running > 0);
        try {
            // A second init while the first is live must throw without starting another worker, so
            // the count stays unchanged.
            ServiceLocator.initServices();
            fail();
        } catch (RuntimeException e) {
            assertEquals(running, workers());
        }
        Started.stop(game);
        assertFalse(ServiceLocator.isInitialized());
        // Stopping the Activity ends one worker and clears the initialized state.
        assertEquals(running - 1, workers());
    }

    @Test
    public void floatResultTravelsThroughAParcel() {
        Parcel in = Parcel.obtain();
        in.writeFloat(2.5f);
        in.writeInt(7);
        // Rewinds so createFromParcel reads from the start; the float-then-int order written here
        // must match what it reads.
        in.setDataPosition(0);
        ParcelableFloatResult result = (ParcelableFloatResult) ParcelableFloatResult.CREATOR.createFromParcel(in);
        Parcel out = Parcel.obtain();
        result.writeToParcel(out, 0);
        // Reading back in the same order shows that writeToParcel writes the float, then the int.
        out.setDataPosition(0);
        assertEquals(2.5f, out.readFloat(), 0f);
        assertEquals(7, out.readInt());
        in.recycle();
        out.recycle();
    }
}
