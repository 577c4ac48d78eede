// Stand-in for the outside promotion and page-tracking services (not available here); see the class comment.
package promotion;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import java.util.Vector;
import platforms.Android.SolonGame;

/**
 * Stand-ins for the outside promotion and page-tracking services behind Timeline.openLink and
 * Timeline.trackPath: a promotion link is opened with ACTION_VIEW, a tracked path is logged and kept.
 */
public final class Promotion {
    /** Paths tracked so far, oldest first. */
    public static final Vector tracked = new Vector();

    /** Opens the link in a viewer; when there is none (or no Activity) the press is ignored. */
    public static void open(String link) {
        try {
            SolonGame.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (RuntimeException e) {
        }
    }

    public static void track(String path) {
        Log.i("Promotion", "track " + path);
        tracked.addElement(path);
    }
}
