/*
 * Forwards each click to the presenter the owning fragment holds at click time.
 */
package app.usher;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {

    private final TokenUtilitiesFragment owner;

    public ButtonClickListener2(TokenUtilitiesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.presenter.onButtonClicked();
    }
}
