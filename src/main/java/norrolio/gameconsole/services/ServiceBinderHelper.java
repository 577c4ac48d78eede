package norrolio.gameconsole.services;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Turns the binder of the console service into a SocialServiceStub: the service's own object when it
 * lives in this process, otherwise a proxy that sends the calls as binder transactions.
 */
public final class ServiceBinderHelper {
    public static final String DESCRIPTOR = "norrolio.gameconsole.services.SocialServiceStub";
    /**
     * Codes follow the method order post, request, reset from FIRST_CALL_TRANSACTION; the service
     * must use the same numbers.
     */
    private static final int POST = IBinder.FIRST_CALL_TRANSACTION;
    private static final int REQUEST = POST + 1;
    private static final int RESET = POST + 2;

    static SocialServiceStub asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Non-null only when the service object lives in this process; its calls then skip the
        // parcel round trip.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof SocialServiceStub) {
            return (SocialServiceStub) local;
        }
        return new Remote(binder);
    }

    /** Proxy for a service in another process: post writes the status, request the Intent, reset nothing. */
    private static final class Remote implements SocialServiceStub {
        private final IBinder binder;

        Remote(IBinder binder) {
            this.binder = binder;
        }

        public IBinder asBinder() {
            return binder;
        }

        public void post(String status) throws RemoteException {
            call(POST, status, null);
        }

        public String request(Intent request) throws RemoteException {
            return call(REQUEST, null, request);
        }

        public void reset() throws RemoteException {
            call(RESET, null, null);
        }

        private String call(int code, String status, Intent request) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The token goes first; the receiving side checks it before it reads the
                // arguments.
                data.writeInterfaceToken(DESCRIPTOR);
                if (code == POST) {
                    data.writeString(status);
                } else if (code == REQUEST) {
                    data.writeTypedObject(request, 0);
                }
                binder.transact(code, data, reply, 0);
                // Rethrows an exception the service wrote into the reply.
                reply.readException();
                // Only request returns data; the other replies carry just the exception header.
                return code == REQUEST ? reply.readString() : null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
