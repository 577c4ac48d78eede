package norrolio.gameconsole.services;

/**
 * Checked failure of a social-service call; SocialApiProxy turns a RemoteException into it.
 */
public final class SocialException extends Exception {
    /**
     * Package-private, so only this package creates it.
     */
    SocialException(String message) {
        super(message);
    }
}
