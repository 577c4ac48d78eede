/*
 * Social service operations: post a status, send an Intent for a string reply, and reset, each
 * able to throw SocialException.
 */
package norrolio.gameconsole.services;

import android.content.Intent;

public interface SocialApi {
	void post(String status) throws SocialException;
	
	String request(Intent request) throws SocialException;
	
	
	void reset() throws SocialException;
}
