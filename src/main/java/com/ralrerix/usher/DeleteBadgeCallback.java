/*
 * Completion handler for a deletion started by BadgeManagementPresenter.deleteBadge. It shows a
 * short toast with the deletion message, then calls refresh, which reloads the list from the
 * server.
 */
package com.ralrerix.usher;

import android.os.Build;
import android.text.Html;
import android.widget.Toast;

import app.usher.BadgeManagementFragment;
import app.mobile.core.resources.values.R;

public class DeleteBadgeCallback extends BasePresenter.ErrorOnlyCallback {

    public final BadgeManagementPresenter presenter;
    public final int badgeId;

    public DeleteBadgeCallback(BadgeManagementPresenter presenter, int badgeId) {
        // ErrorOnlyCallback is an inner class of BasePresenter, so its constructor needs the
        // presenter as the enclosing instance.
        presenter.super();
        this.presenter = presenter;
        this.badgeId = badgeId;
    }

    @Override
    public void onComplete() {
        BadgeManagementFragment view = (BadgeManagementFragment) this.presenter.view7;
        // The message is parsed as HTML with FROM_HTML_MODE_LEGACY on Android N and later, and
        // with the one-argument fromHtml before that.
        Toast.makeText(view.getActivity(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(view.getString(R.string.toast_badge_deletion).toString(), Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(view.getString(R.string.toast_badge_deletion).toString()), Toast.LENGTH_SHORT).show();
        view.presenter.refresh();
    }
}
