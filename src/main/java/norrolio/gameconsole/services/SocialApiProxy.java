/*
 * Adapts a SocialServiceStub to SocialApi. wrap checks the stub and stores it, and each method
 * forwards its call, turning a RemoteException into a SocialException that keeps only the message.
 */
package norrolio.gameconsole.services;

import android.content.Intent;
import android.os.RemoteException;

public final class SocialApiProxy implements SocialApi{
	
	/**
	 * Package-private factory: a null stub throws IllegalArgumentException at once rather than
	 * failing on the first forwarded call.
	 */
	static SocialApi wrap(SocialServiceStub androidSocialService){
		if (androidSocialService == null) throw new IllegalArgumentException("androidSocialService cannot be null!");
		SocialApiProxy proxy = new SocialApiProxy();
		proxy.androidSocialService = androidSocialService;
		return proxy;
	}

	@Override
	public final void post(String status) throws SocialException {
		try {
			androidSocialService.post(status);
		} catch (RemoteException e) {
			throw new SocialException(e.getMessage());
		}		
	}

	@Override
	public final String request(Intent request) throws SocialException {
		try {
			return androidSocialService.request(request);
		} catch (RemoteException e) {
			throw new SocialException(e.getMessage());
		}		
	}
	
	@Override
	public final void reset() throws SocialException {
		try {
			androidSocialService.reset();
		} catch (RemoteException e) {
			throw new SocialException(e.getMessage());
		}		
	}
	
	private SocialServiceStub androidSocialService;
}
