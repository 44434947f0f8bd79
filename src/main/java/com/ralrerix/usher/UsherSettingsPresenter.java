/*
 * Presenter for the settings screen, whose view must be a SettingsFragment because every result
 * handler casts to it. onLoad runs the loader and fills the header from the pair it returns.
 * resume runs the snapshot use case, and BadgeInfoCallback turns the result into badge,
 * feature-switch, help-desk, organization and pending-count UI, then reports the counts to the
 * fragment's listener. Switch changes write the flag on the shared upload task and execute it.
 */
package com.ralrerix.usher;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.usher.DisplayConfig;
import app.usher.HelpDeskInfo;
import app.usher.MetaDataEntity;
import app.usher.Pair2;
import app.usher.PermissionUploadTask;
import app.usher.ResultObserver;
import app.usher.ServerCountLoader;
import app.usher.ErrorCodeException;
import app.usher.SettingsFragment;
import app.usher.SnapshotUseCase;
import app.usher.UsherSettingModel;
import app.resources.StringIds;

public class UsherSettingsPresenter extends BasePresenter {
    public interface SettingsView extends PresenterView {

    }

    /**
     * Holds the loader passed in as provisionManager; onLoad executes it on every load.
     */
    public final ServerCountLoader sessionStore;
    public final SettingsView view;
    public final SnapshotUseCase badgeRepository;
    /**
     * Shared task whose permissionRequired field is overwritten before each execution in
     * setFeatureEnabled.
     */
    public final PermissionUploadTask settings;

    public UsherSettingsPresenter(SettingsView view, PermissionUploadTask settings, ServerCountLoader provisionManager,
                                  SnapshotUseCase badgeRepository) {
        // The same collaborators are also kept by BasePresenter, so both classes reference one
        // instance of each.
        super(view, badgeRepository, settings, provisionManager);
        this.view = view;
        this.sessionStore = provisionManager;
        this.badgeRepository = badgeRepository;
        this.settings = settings;
    }

    @Override
    public void onLoad() {
        sessionStore.execute(new ResultObserver() {
            @Override
            public void onSuccess(Object result) {
                // The result must be a Pair2 with the header text in first and an Integer in
                // second, or the casts throw ClassCastException.
                Pair2 pair = (Pair2) result;
                // This view is cast to SettingsFragment, so any other SettingsView implementation
                // fails here.
                SettingsView view = UsherSettingsPresenter.this.view;
                ((SettingsFragment) view).showHeader((Integer) pair.second, (String) pair.first);
            }

            @Override
            public void onFailure(ErrorCodeException exception) {

            }
        });
    }

    @Override
    public void resume() {
        // Each resume creates a fresh callback and triggers a new fetch, so the screen is
        // refreshed every time it returns to the foreground.
        badgeRepository.execute(new BadgeInfoCallback());
    }

    public class BadgeInfoCallback extends SingleCallback {
        @Override
        public void onSuccess(Object result) {
            DisplayConfig config = (DisplayConfig) result;
            SettingsFragment fragment = (SettingsFragment) UsherSettingsPresenter.this.view;
            // When isAdded() is false the whole result is dropped, including both listener
            // notifications below.
            if (fragment.isAdded()) {
                fragment.manageBadgeView.setVisibility(View.VISIBLE);
                fragment.featureSwitch.setChecked(config.isFeatureEnabled());
                // The same result is cast to both DisplayConfig and UsherSettingModel, so it must
                // implement both.
                UsherSettingModel model = (UsherSettingModel) config;
                MetaDataEntity metaData = model.metaData;
                if (metaData != null) {
                    HelpDeskInfo helpDesk = (HelpDeskInfo) metaData;
                    if (!TextUtils.isEmpty(helpDesk.contactInfo)) {
                        fragment.contactLayout.setVisibility(View.VISIBLE);
                        fragment.contactValueView.setText(helpDesk.contactInfo);
                        // A label equal to the localized phone_number or it_support text is
                        // replaced by that resource. Any other non-empty label is shown as is:
                        // "Help desk" stays "Help desk". A null or empty label falls back to the
                        // it_support string, because TextUtils.equals(null, text) is false.
                        if (TextUtils.equals(helpDesk.contactLabel, fragment.getText(StringIds.phone_number))) {
                            fragment.contactLabelView.setText(StringIds.phone_number);
                        } else if (!TextUtils.equals(helpDesk.contactLabel, fragment.getText(StringIds.it_support))) {
                            String label = helpDesk.contactLabel;
                            fragment.contactLabelView.setText(label != null && label.length() != 0
                                    ? helpDesk.contactLabel : fragment.getString(StringIds.it_support));
                        } else {
                            fragment.contactLabelView.setText(StringIds.it_support);
                        }
                    } else {
                        // A null or empty contactInfo hides the whole contact row, whatever the
                        // label says.
                        fragment.contactLayout.setVisibility(View.GONE);
                    }
                    // These rows are only reset when the label matches the localized text;
                    // otherwise the view keeps its current text.
                    if (TextUtils.equals(helpDesk.feedbackLabel, fragment.getText(StringIds.send_feedback))) {
                        fragment.feedbackView.setText(StringIds.send_feedback);
                    }
                    if (TextUtils.equals(helpDesk.reportLabel, fragment.getText(StringIds.report_a_problem))) {
                        fragment.reportProblemView.setText(StringIds.report_a_problem);
                    }
                }
                // The display name is null when no metadata came back, but the organization is
                // still shown.
                fragment.showOrganization(config.getOrganizationId(),
                        metaData == null ? null : ((HelpDeskInfo) metaData).displayName);

                int pendingCount = model.pendingCount;
                TextView pendingCountView = fragment.pendingCountView;
                // Zero or a negative count hides the badge.
                if (pendingCount > 0) {
                    pendingCountView.setText(String.valueOf(pendingCount));
                    pendingCountView.setVisibility(View.VISIBLE);
                } else {
                    pendingCountView.setVisibility(View.GONE);
                }
                SettingsFragment.Listener listener = fragment.listener;
                if (listener != null) {
                    // The listener is told even when the count is 0, so it can clear its own
                    // state.
                    listener.onPendingCountChanged(pendingCount);
                }

                // accessibility text for the manage badge entry, including pending actions
                int pendingActions = model.pendingCount;
                StringBuilder builder = new StringBuilder();
                builder.append(fragment.getString(StringIds.manage_badge));
                // With 3 pending the description reads "<manage_badge>: 3 <pending_action>"; with
                // 0 it is only the manage_badge text.
                if (pendingActions > 0) {
                    builder.append(": ");
                    builder.append(pendingActions);
                    builder.append(" ");
                    builder.append(fragment.getString(StringIds.pending_action));
                }
                fragment.manageBadgeView.setContentDescription(builder);

                int notificationCount = config.getNotificationCount();
                SettingsFragment.Listener countListener = fragment.listener;
                if (countListener != null) {
                    countListener.onNotificationCountChanged(notificationCount);
                }
            }
        }
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        // The value stays on the task field after this call, so later executions of the same task
        // see it too.
        settings.permissionRequired = featureEnabled;
        settings.execute(new SettingsReloadAction());
    }

    /**
     * The settings screen's window-confirmation switch.
     */
    public void setWindowConfirmationEnabled(boolean windowConfirmationEnabled) {
        // Drives the same flag as the feature switch.
        setFeatureEnabled(windowConfirmationEnabled);
    }

    /**
     * Callback handed to settings.execute by setFeatureEnabled.
     */
    public class SettingsReloadAction extends ErrorOnlyCallback {
        @Override
        public void onComplete() {

        }
    }
}
