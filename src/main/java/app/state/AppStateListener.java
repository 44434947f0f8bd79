/*
 * Callback contract that is told when the app enters the foreground or the background.
 */
package app.state;

public interface AppStateListener {
    void onForeground();
    void onBackground();
}
