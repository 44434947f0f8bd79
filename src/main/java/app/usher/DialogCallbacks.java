/*
 * Routes dialog choices back to the inbox list. Picking a user id or confirming opens the message
 * as JSON, and every path then closes the dialog.
 */
package app.usher;

public class DialogCallbacks implements InboxDialogFragment.DialogCallback {
    public final InboxListFragment view;
    public final JsonModel model;
    public final InboxDialogFragment dialog;

    public DialogCallbacks(
            final InboxListFragment view, final JsonModel model,
            final InboxDialogFragment dialog) {
        this.view = view;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onOptionSelected(final String userId) {
        // Opens the model returned by withUserId, serialized by the view's tokenStore. The dialog
        // closes only after openMessage returns.
        final JsonModel messageWithUserId = model.withUserId(userId);
        view.openMessage(view.tokenStore.toJson(messageWithUserId));
        dialog.dismiss();
    }

    @Override
    public JsonModel getModel() { return model; }

    @Override
    public void onConfirm() {
        // Confirm opens the model as given, without a user id.
        view.openMessage(view.tokenStore.toJson(model));
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
