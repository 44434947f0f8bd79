package app.usher;

/**
 * Holds one callback, fixed at construction. Its methods report item and dismiss or show events.
 */
public class CallbackHolder {

    public final Callback listener;

    public CallbackHolder(Callback listener) {
        this.listener = listener;
    }

    public interface Callback {
        String getLabel();
        void onItemStateChanged(ItemState model, boolean newState);
        void onItemSelected(CallbackItem model);
        void onItemChecked(CallbackItem model, boolean isChecked);
        void onItemRemoved(CallbackItem model);
        void onDismissed();
        void onShown();

    }

}
