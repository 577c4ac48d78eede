package norrolio.gameconsole.services;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the game-console social service (AIDL style); SocialApiProxy wraps it.
 */
public interface SocialServiceStub extends IInterface {
    /**
     * Each call can throw RemoteException, for example when the binder has died.
     */
    void post(String status) throws RemoteException;

    String request(Intent request) throws RemoteException;

    void reset() throws RemoteException;
}
