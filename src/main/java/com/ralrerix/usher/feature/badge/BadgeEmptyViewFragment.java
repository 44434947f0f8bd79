/*
 * Shows the empty-badge layout and sends a tap on its button to BadgeRecoveryRequestActivity,
 * using the host activity as the launch context.
 */
package com.ralrerix.usher.feature.badge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrerix.usher.feature.action.consumer.BadgeRecoveryRequestActivity;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.fragment.app.Fragment;

/**
 * Empty badge screen with a button that leads the user to the Request Badge screen.
 */
public class BadgeEmptyViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup p, Bundle b) {
        // Passing false for attachToRoot leaves attaching the view to the fragment framework. The
        // container p is used only for layout parameters.
        View v = i.inflate(LayoutRes.fragment_badge_empty_view, p, false);
        View btn = v.findViewById(ViewIds.btn_get_badge);
        // The method reference fits View.OnClickListener, so onGetBadgeClicked receives the
        // clicked button.
        btn.setOnClickListener(this::onGetBadgeClicked);
        return v;
    }

    public void onGetBadgeClicked(View v) {
        startActivity(BadgeRecoveryRequestActivity.newIntent(getActivity()));
    }
}
