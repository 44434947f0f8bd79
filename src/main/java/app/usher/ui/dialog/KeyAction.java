package app.usher.ui.dialog;

import app.keys.elevator.KeyNameViewHolder;

/**
 * Actions on a favourite key row.
 */
public final class KeyAction {
    private KeyAction() {
    }

    /**
     * The screen that hosts the key rows; the rows report to it as a KeyActionListener.
     */
    public interface Listener extends KeyNameViewHolder.KeyActionListener {
    }
}
