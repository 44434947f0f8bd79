/*
 * Holds an account and a preferences object together as two final references.
 */
package app.usher;

public class SessionHolder {
	public final Listener5 account;
	public final ScreenMarker prefs;
	
	public SessionHolder(Listener5 account, ScreenMarker prefs) {
		this.account = account;
		this.prefs = prefs;
	}
}
