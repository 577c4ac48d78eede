// Stand-in for the outside game-console social service (not available here); see the class comment.
package console;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import java.util.Enumeration;
import java.util.Vector;
import norrolio.gameconsole.services.ServiceBinderHelper;
import norrolio.gameconsole.services.SocialServiceStub;

/**
 * Stand-in for the outside game-console social service (another app, not available here). Its binder
 * keeps the posted statuses, answers a request from the Intent's action and extras, and clears the
 * statuses on reset. A test sets {@link #failure} to make every call throw a RemoteException.
 */
public final class ConsoleService extends Service {
    /** Statuses posted since the last reset, oldest first. */
    public static final Vector posted = new Vector();
    /** When not null, every call fails with a RemoteException carrying this message. */
    public static String failure;

    private final Console console = new Console();

    @Override
    public IBinder onBind(Intent intent) {
        return console;
    }

    /** The service object; in-process callers get it through queryLocalInterface. */
    private static final class Console extends Binder implements SocialServiceStub {
        Console() {
            attachInterface(this, ServiceBinderHelper.DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public void post(String status) throws RemoteException {
            check();
            posted.addElement(status);
        }

        /** Answers "action=...;key=value;..." from the request's action and extras. */
        public String request(Intent request) throws RemoteException {
            check();
            StringBuffer answer = new StringBuffer("action=").append(request.getAction());
            Bundle extras = request.getExtras();
            if (extras != null) {
                for (Enumeration keys = new Vector(extras.keySet()).elements(); keys.hasMoreElements();) {
                    String key = (String) keys.nextElement();
                    answer.append(';').append(key).append('=').append(extras.get(key));
                }
            }
            return answer.toString();
        }

        public void reset() throws RemoteException {
            check();
            posted.removeAllElements();
        }

        private static void check() throws RemoteException {
            if (failure != null) {
                throw new RemoteException(failure);
            }
        }
    }
}
