/*
 * Holds one process-wide TaskRunner and the current SocialApi. initServices and destroyServices
 * must alternate, and each throws when called out of turn. attachService posts the result of the
 * service's request for the given Intent, and keeps the service only if neither call throws.
 */
package game;

import android.content.Intent;
import norrolio.gameconsole.services.SocialException;
import norrolio.gameconsole.services.SocialApi;

public final class ServiceLocator {
    private static TaskRunner engine;
    private static SocialApi activeService = null;
    private static boolean initialized = false;

    public static final void initServices() {
        if (initialized) {
            throw new RuntimeException("Cannot reinitialize services! Call destroyServices() first!");
        }
        engine = new TaskRunner();
        engine.start();
        // initialized is set only after start returns.
        initialized = true;
    }

    public static void attachService(SocialApi sdk, Intent options) {
        activeService = sdk;
        // A SocialException from request or post is swallowed, and the failed service is dropped.
        try {
            activeService.post(activeService.request(options));
        } catch (SocialException ex) {
            activeService = null;
        }
    }

    public static final void destroyServices() {
        if (!initialized) {
            throw new IllegalStateException("Services were already destroyed!");
        }
        engine.stop();
        initialized = false;
    }

    public static final boolean isInitialized() {
        return initialized;
    }
}
