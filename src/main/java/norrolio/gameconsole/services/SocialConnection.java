/*
 * Bridges Android service binding to a Point owner: on connect it turns the binder into a
 * SocialServiceStub, wraps it as SocialApi and attaches it, and on disconnect it detaches it.
 */
package norrolio.gameconsole.services;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class SocialConnection implements ServiceConnection { 
    private Point owner;

    SocialConnection(Point instance) {
        owner = instance;
    }
    
    @Override
    public final void onServiceConnected(ComponentName className, IBinder iservice) {
        owner.attach(SocialApiProxy.wrap(ServiceBinderHelper.asInterface(iservice)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        owner.detach();
    }
}
