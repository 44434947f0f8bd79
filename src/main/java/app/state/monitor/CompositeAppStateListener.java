/*
 * Forwards each foreground or background callback to every listener in its list, in list order.
 */
package app.state.monitor;

import app.state.AppStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeAppStateListener implements AppStateListener {

    /**
     * A copy-on-write list lets listeners be added or removed while a notification loop runs; each
     * loop iterates the snapshot taken when it began.
     */
    public final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onForeground() {
        for (AppStateListener listener : listeners) {
            listener.onForeground();
        }
    }

    @Override
    public void onBackground() {
        for (AppStateListener listener : listeners) {
            listener.onBackground();
        }
    }
}
