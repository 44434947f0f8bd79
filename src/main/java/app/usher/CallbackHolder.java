/*
 * Wraps a single Callback and exposes it under two field names, listener and callback, which
 * always refer to the same object.
 */
package app.usher;

public class CallbackHolder {

    public final Callback listener;

    /**
     * The push model receiver's name for the listener.
     */
    public final Callback callback;

    public CallbackHolder(Callback listener) {
        this.listener = listener;
        this.callback = listener;
    }

    /**
     * Receiver for item events on JsonModel2 and JsonModel values and for shown and dismissed
     * notifications; getLabel supplies a string.
     */
    public interface Callback {
        String getLabel();
        void onItemStateChanged(JsonModel2 model, boolean newState);
        void onItemSelected(JsonModel2 model);
        void onItemChecked(JsonModel model, boolean isChecked);
        void onItemRemoved(JsonModel2 model);
        void onDismissed();
        void onShown();

    }

}
