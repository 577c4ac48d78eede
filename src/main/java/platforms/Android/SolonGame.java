package platforms.Android;

import android.app.Activity;
import android.os.Bundle;
import app.core.LevelStore;
import app.core.Settings;
import game.GameScreen;
import game.ServiceLocator;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import norrolio.gameconsole.services.Point;
import norrolio.gameconsole.services.SocialApi;
import norrolio.gameconsole.services.SocialException;
import platforms.media.GameResources;

/**
 * The Activity (launcher): starts the services, loads settings, data and resources, shows the
 * game view, and saves scores and settings when it leaves the foreground.
 */
public final class SolonGame extends Activity {
    public static SolonGame instance;
    public static ScoreReporter scoreReporter = new ScoreReporter();

    private Point console;
    private GameScreen screen;

    /** Hands each score table to the social console service, if one is attached. */
    public static final class ScoreReporter {
        public void submit(Hashtable t, boolean platform) {
            SocialApi api = instance.console.getApi();
            if (api == null) {
                return;
            }
            StringBuffer s = new StringBuffer();
            for (Enumeration keys = t.keys(); keys.hasMoreElements();) {
                Object key = keys.nextElement();
                // Each entry becomes "key=value;", so {a=1} gives "a=1;"; entry order follows the
                // Hashtable.
                s.append(key).append('=').append(t.get(key)).append(';');
            }
            try {
                api.post(s.toString());
            } catch (SocialException e) {
                // a failed report never reaches the game
            }
        }
    }

    /** Reads a whole asset; a leading '/' is dropped. */
    public static byte[] loadResource(String path) throws IOException {
        // Asset paths are relative, so "/data/x" opens "data/x".
        InputStream in = instance.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the asset.
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first: loadResource, Storage and GameResources all read it.
        instance = this;
        // Static services can outlive the Activity, so a recreated Activity does not start them
        // twice.
        if (!ServiceLocator.isInitialized()) {
            ServiceLocator.initServices();
        }
        console = new Point(this);
        // Binding completes later; until the api is attached, getApi returns null and scores are
        // not posted.
        console.connect();
        try {
            Settings.load();
        } catch (IOException e) {
            // an unreadable store leaves the defaults in memory
        }
        LevelStore.loadAll();
        LevelStore.enablePersistence();
        GameResources.init();
        screen = new GameScreen(this);
        setContentView(screen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.resumeLoop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        screen.pauseLoop();
        // Saved on every pause, since the process may be killed afterwards without onDestroy.
        LevelStore.saveScores();
        try {
            Settings.save();
        } catch (IOException e) {
            // the values stay in memory
        }
    }

    @Override
    protected void onDestroy() {
        screen.clearRoom();
        console.disconnect();
        // Mirrors the check in onCreate, so services are destroyed only when they were started.
        if (ServiceLocator.isInitialized()) {
            ServiceLocator.destroyServices();
        }
        super.onDestroy();
    }
}
