/*
 * Drives the badge card fragment that it receives as its view, and casts that view to
 * BadgeCardFragment throughout. The constructor copies the badge id from the fragment's arguments
 * into the fragment. resume hands that id to a code-generating task and an auth-source task, and
 * pause disposes both of them. BadgeLoadCallback receives the auth source's badge model and config
 * pair. It renders the admin icon, then either a lock-screen prompt for the first pending
 * condition or the holder's identity and code view. loadBadge runs a separate fetch that opens the
 * badge detail screen on completion or routes its errors.
 */
package com.ralrerix.usher;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.RequestOptions;

import app.usher.AbstractUserCredentials;
import app.usher.AtomicDisposable;
import app.usher.BadgeCardFragment;
import app.usher.BadgeCodeBinder;
import app.usher.BadgeCodeGenerator;
import app.usher.BadgeModel2;
import app.usher.BadgeSnapshot;
import app.usher.BadgeStatusEntity;
import app.usher.BaseConfigHolder;
import app.usher.CloudInstanceFetcher;
import app.usher.CodedFailure;
import app.usher.CombinedAuthSource;
import app.usher.ErrorCodeException;
import app.usher.ProcessFilter;
import app.usher.LocationConfig;
import app.usher.Pair2;
import app.mobile.core.UserCredentials;
import app.usher.UsherCodeConfig;
import app.mobile.core.resources.values.R;
import app.mobile.core.util.TextDrawableFactory;

import java.util.List;

public class BadgePresenter extends BasePresenter {

    /**
     * Although typed as BadgeView, it must really be a BadgeCardFragment. Any other implementation
     * fails with a ClassCastException in the constructor.
     */
    public final BadgeView view9;
    public final CloudInstanceFetcher badgeLoader;
    public final CombinedAuthSource orgLoader;
    public final BadgeCodeGenerator permissionLoader;

    public BadgePresenter(BadgeView view9, CloudInstanceFetcher badgeLoader, CombinedAuthSource orgLoader, BadgeCodeGenerator permissionLoader) {
        super(view9, badgeLoader, orgLoader, permissionLoader);
        this.view9 = view9;
        this.badgeLoader = badgeLoader;
        this.orgLoader = orgLoader;
        this.permissionLoader = permissionLoader;
        BadgeCardFragment fragment = (BadgeCardFragment) view9;
        Bundle arguments = fragment.getArguments();
        // The fragment must be created with an arguments bundle; without one, construction throws
        // IllegalArgumentException.
        if (arguments == null) {
            throw new IllegalArgumentException();
        }
        // Bundle.getInt returns 0 when the key is absent, so a missing badge id becomes 0 rather
        // than an error.
        fragment.badgeId = arguments.getInt("extra_badge_id");
        arguments.getInt("extra_org_id");
    }

    @Override
    public void resume() {
        BadgeCodeGenerator permissionLoader = this.permissionLoader;
        // The id is set on the task before execute is called, because the task reads it from this
        // field.
        permissionLoader.badgeId = ((BadgeCardFragment) view9).badgeId;
        permissionLoader.execute(new BadgeCodeBinder(this));
        CombinedAuthSource orgLoader = this.orgLoader;
        // This gets the same badge id just before it starts, so both tasks work on the badge
        // currently shown.
        orgLoader.badgeId = ((BadgeCardFragment) view9).badgeId;
        ((app.usher.ErrorHandlingUseCase) orgLoader).execute(new BadgeLoadCallback());
    }

    @Override
    public void pause() {
        // Only the two tasks started in resume are disposed here. The fetch started by loadBadge
        // is not touched.
        permissionLoader.dispose();
        orgLoader.dispose();
    }

    public void loadBadge() {
        CloudInstanceFetcher badgeLoader = this.badgeLoader;
        // The badge id is passed through the fetcher's retryCount field before execute.
        badgeLoader.retryCount = ((BadgeCardFragment) view9).badgeId;
        badgeLoader.execute(new AtomicDisposable() {
            @Override
            public void showError(ErrorCodeException exception) {
                // A CodedFailure goes to the fragment's own error handler; any other error is
                // shown through the view's generic showError.
                if (exception instanceof CodedFailure) {
                    CodedFailure failure = (CodedFailure) exception;
                    ((BadgeCardFragment) view9).errorHandler.handle(failure);
                } else {
                    view9.showError(exception);
                }
            }

            @Override
            public void onComplete() {
                ((BadgeCardFragment) view9).openBadgeDetail();
            }
        });
    }

    /**
     * This does nothing when the refresh layout is absent or not refreshing. The field is read
     * again before it is changed.
     */
    public final void stopRefreshing() {
        SwipeRefreshLayout refreshLayout = ((BadgeCardFragment) view9).refreshLayout;
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            SwipeRefreshLayout currentLayout = ((BadgeCardFragment) view9).refreshLayout;
            if (currentLayout != null) {
                currentLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Renders each result from the auth-source task: the first element is the badge model and the
     * second is the config kept on the fragment.
     */
    public class BadgeLoadCallback extends ObservableCallback<Pair2<BadgeModel2, BaseConfigHolder>> {

        @Override
        public void onNext(Pair2<BadgeModel2, BaseConfigHolder> pair) {
            BadgePresenter presenter = BadgePresenter.this;
            // The spinner is stopped before any rendering, so it ends whichever branch below is
            // taken.
            presenter.stopRefreshing();
            BadgeModel2 model = pair.first;
            BadgeSnapshot badge = (BadgeSnapshot) model.badgeEntity;
            LocationConfig config = badge.orgUi;
            ((BadgeCardFragment) presenter.view9).bindBadge(config);
            BadgeCardFragment view = (BadgeCardFragment) presenter.view9;
            view.configHolder = pair.second;
            // For an admin badge, the white admin icon gets an alpha that depends on the org
            // colour. A light colour gives 0.8 × 255 = 204 and a black_transparent tint. A dark
            // colour gives 0.7F × 255 ≈ 178.49, cut to 178, with no tint.
            if (((BadgeStatusEntity) badge.badgeStatus).admin) {
                String color = ((UsherCodeConfig) badge.orgUi).fifthText;
                view.adminIcon.setVisibility(View.VISIBLE);
                boolean lightColor = app.usher.AppHelper.isLightColor(color);
                float alpha = lightColor ? 0.8F : 0.7F;
                Drawable drawable = view.getResources().getDrawable(R.drawable.ic_admin_white_26dp, null);
                // mutate gives this view its own drawable state, so the tint does not reach other
                // users of the same icon resource.
                drawable = drawable.mutate();
                if (lightColor) {
                    drawable.setTint(view.getResources().getColor(R.color.black_transparent));
                }
                view.adminIcon.setImageDrawable(drawable);
                view.adminIcon.setImageAlpha((int) (alpha * 255.0F));
            } else {
                view.adminIcon.setVisibility(View.INVISIBLE);
            }
            List<ProcessFilter> conditions = model.pendingConditions;
            // Any pending condition switches the card to prompt mode, and only the first
            // condition's mask picks the text. With no pending conditions, the identity branch
            // below runs instead.
            if (conditions.size() > 0) {
                String fifthText = ((UsherCodeConfig) config).fifthText;
                int mask = conditions.get(0).getMask();
                BadgeCardFragment promptView = (BadgeCardFragment) presenter.view9;
                // The identity views are hidden and the three prompt views are shown; the identity
                // branch below does the reverse.
                promptView.secondaryTextView.setVisibility(View.GONE);
                promptView.primaryTextView.setVisibility(View.GONE);
                promptView.avatarView.setVisibility(View.GONE);
                promptView.promptView.setVisibility(View.VISIBLE);
                promptView.promptHintView.setVisibility(View.VISIBLE);
                promptView.promptTitleView.setVisibility(View.VISIBLE);
                // Both prompt texts take the colour parsed from the org's fifthText.
                int textColor = app.usher.AppHelper.parseColor(fifthText);
                promptView.promptHintView.setTextColor(textColor);
                promptView.promptTitleView.setTextColor(textColor);
                // The mask selects the title and hint strings, and masks 102 and 103 share one
                // pair. For example, mask 101 shows login_required with the tap-to-log-in hint.
                // Any mask outside 100 to 118 leaves both texts empty.
                switch (mask) {
                    case 100:
                        promptView.promptTitleView.setText(R.string.badge_suspended);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_delete);
                        break;
                    case 101:
                        promptView.promptTitleView.setText(R.string.login_required);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_log_in);
                        break;
                    case 102:
                    case 103:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_terms_of_service_agreement);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_accept);
                        break;
                    case 104:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_phone_enrollment);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_enroll);
                        break;
                    case 105:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_phone_verification);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_verify);
                        break;
                    case 106:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_passcode_enrollment);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_enroll);
                        break;
                    case 107:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_fingerprint_authentication);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_information);
                        break;
                    case 108:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_fingerprint_enrollment);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_enroll);
                        break;
                    case 109:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_passcode_or_fingerprint_verification);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_verify);
                        break;
                    case 110:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_passcode_verification);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_verify);
                        break;
                    case 111:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_fingerprint_verification);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_verify);
                        break;
                    case 112:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_location_permission);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_location_permission);
                        break;
                    case 113:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_location_services);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_location_services);
                        break;
                    case 114:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_bluetooth_hardware);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_information);
                        break;
                    case 115:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_bluetooth);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_bluetooth);
                        break;
                    case 116:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_location_restriction);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_information);
                        break;
                    case 117:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_time_restriction);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_information);
                        break;
                    case 118:
                        promptView.promptTitleView.setText(R.string.lockscreen_title_photo_upload);
                        promptView.promptHintView.setText(R.string.lockscreen_hint_tap_photo);
                        break;
                    default:
                        promptView.promptTitleView.setText("");
                        promptView.promptHintView.setText("");
                        break;
                }
                ((BadgeCardFragment) presenter.view9).hideUsherCode();
            } else {
                AbstractUserCredentials info = (AbstractUserCredentials) badge.badgeUi;
                LocationConfig orgUi = badge.orgUi;
                BadgeCardFragment infoView = (BadgeCardFragment) presenter.view9;
                infoView.avatarView.setVisibility(View.VISIBLE);
                infoView.primaryTextView.setVisibility(View.VISIBLE);
                infoView.secondaryTextView.setVisibility(View.VISIBLE);
                infoView.promptView.setVisibility(View.GONE);
                infoView.promptHintView.setVisibility(View.GONE);
                infoView.promptTitleView.setVisibility(View.GONE);
                UserCredentials credentials = (UserCredentials) info;
                String photoId = credentials.photoId;
                String displayName = credentials.displayName;
                String photoUrl = credentials.photoUrl;
                // If photoId is empty and a display name exists, a text drawable built from the
                // name is shown. Otherwise, a non-null photoId with a non-empty URL loads the
                // photo. In any other case the avatar keeps its current image.
                if (TextUtils.isEmpty(photoId) && displayName != null) {
                    infoView.avatarView.setImageDrawable(TextDrawableFactory.create(infoView.getActivity(), displayName, R.drawable.img_empty_list_person));
                } else if (photoId != null && !TextUtils.isEmpty(photoUrl)) {
                    try {
                        // The photoId becomes the Glide signature, so a new photoId forces a fresh
                        // load even when the URL has not changed.
                        com.bumptech.glide.Glide.with(infoView).applyDefaultRequestOptions(RequestOptions.signatureOf(new com.bumptech.glide.signature.ObjectKey(photoId))).load(photoUrl).into(infoView.avatarView);
                    } catch (Exception exception) {
                        // A load failure is only logged, and the avatar keeps whatever it showed
                        // before.
                        timber.log.Timber.w(exception);
                    }
                }
                infoView.primaryTextView.setText(credentials.primaryText);
                infoView.secondaryTextView.setText(credentials.secondaryText);
                // The primary, secondary and footer texts all use the org's fifthText colour.
                int textColor = app.usher.AppHelper.parseColor(((UsherCodeConfig) orgUi).fifthText);
                infoView.primaryTextView.setTextColor(textColor);
                infoView.secondaryTextView.setTextColor(textColor);
                infoView.footerTextView.setTextColor(textColor);
                FrameLayout cardContainer = infoView.cardContainer;
                // Only the identity branch makes the card clickable, and only if its container
                // exists.
                if (cardContainer != null) {
                    cardContainer.setClickable(true);
                }
                // A codeDisplayType of 0 hides the code; any other value shows the code view.
                if (((UsherCodeConfig) ((BadgeSnapshot) model.badgeEntity).orgUi).codeDisplayType != 0) {
                    ((BadgeCardFragment) presenter.view9).codeView.setVisibility(View.VISIBLE);
                } else {
                    ((BadgeCardFragment) presenter.view9).hideUsherCode();
                }
            }
        }

        @Override
        public void onUsherError(ErrorCodeException exception) {
            // Error code 10028 is not reported to the view. Other codes switch to the base
            // presenter's progress view and go through its onError.
            if (exception.code != 10028) {
                BadgePresenter.this.showProgressView();
                BadgePresenter.this.onError(exception);
            }
            // Refreshing stops for every error, including code 10028.
            BadgePresenter.this.stopRefreshing();
        }
    }

    /**
     * Marker type for the view this presenter accepts; it adds nothing to PresenterView.
     */
    public interface BadgeView extends PresenterView {

    }

}
