package norrolio.gameconsole.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import game.ServiceLocator;

/**
 * Owner of the connection to the game-console social service: binds it, keeps the SocialApi while
 * it is connected and hands it to ServiceLocator.
 */
public final class Point {
    /** The console is another app: bound by its action inside its own package. */
    static final String ACTION = "norrolio.gameconsole.action.BIND_SOCIAL_SERVICE";
    static final String PACKAGE = "norrolio.gameconsole";

    private final Activity activity;
    private SocialConnection connection;
    private SocialApi api;

    public Point(Activity activity) {
        this.activity = activity;
    }

    /** Binds the console service; when it is not installed (bind returns false) nothing happens. */
    public void connect() {
        SocialConnection c = new SocialConnection(this);
        // The connection is kept only when binding succeeded, so disconnect never unbinds one that
        // was not bound.
        if (activity.bindService(new Intent(ACTION).setPackage(PACKAGE), c, Context.BIND_AUTO_CREATE)) {
            connection = c;
        }
    }

    void attach(SocialApi api) {
        this.api = api;
        ServiceLocator.attachService(api, activity.getIntent());
    }

    void detach() {
        api = null;
    }

    /** Resets the service (errors ignored) and unbinds it. */
    public void disconnect() {
        // Nothing was bound, so there is nothing to reset or unbind.
        if (connection == null) {
            return;
        }
        if (api != null) {
            try {
                // Reset while still bound, before unbinding drops the binder.
                api.reset();
            } catch (SocialException e) {
            }
        }
        activity.unbindService(connection);
        connection = null;
        // Without this, getApi would keep returning the service after unbinding.
        detach();
    }

    /** The connected service, or null. */
    public SocialApi getApi() {
        return api;
    }
}
