/*
 * Fills the badge-validation fragment's views when the view loads. Badge settings come from the
 * host activity, and the person's details come from the fragment. The method sets the title and
 * texts, a background image or color, the logo, one text color and the person's photo or a
 * placeholder. The view must be an UsherCodeValidationFragment and its activity must implement
 * ValidationHost, because both are cast without checks.
 */
package com.ralrerix.usher;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;


import app.badge.model.Badge;
import app.badge.model.BadgeEntity;
import app.badge.model.Settings2;
import app.badge.model.SettingsData;
import app.usher.UsherCodeValidationFragment;
import app.usher.util.AvatarLoader;

public class UsherCodeValidationResultPresenter extends BasePresenter {
	public ResultView view;

	public UsherCodeValidationResultPresenter(ResultView view) {
		super(view);
		this.view = view;
	}

	@Override
	public void onLoad() {
		UsherCodeValidationFragment fragment = (UsherCodeValidationFragment) view;
		Badge employeeInfo = fragment.getEmployeeInfo();
		Settings2 badgeInfo = ((UsherCodeValidationFragment.ValidationHost) fragment.getActivity()).getBadgeInfo();

		TextView badgeTitleView = fragment.badgeTitleView;
		SettingsData settings = (SettingsData) badgeInfo;
		badgeTitleView.setText(settings.title);
		TextView primaryTextView = fragment.primaryTextView;
		BadgeEntity employee = (BadgeEntity) employeeInfo;
		primaryTextView.setText(employee.headline);
		fragment.secondaryTextView.setText(employee.subtitle);

		// badge background: image, else plain color
		String backgroundUrl = settings.backgroundImageUrl;
		String backgroundKey = settings.backgroundImageKey;
		// An image needs both a URL and a key that are not blank after trimming; for example, a
		// key of "  " falls through to the color branch.
		if (backgroundUrl != null && !backgroundUrl.trim().equals("") && backgroundKey != null
				&& !backgroundKey.trim().equals("")) {
			try {
				// Glide signs each request with the key, so a new key value loads the image again
				// even when the URL stays the same.
				com.bumptech.glide.Glide.with(fragment).applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.signatureOf(new com.bumptech.glide.signature.ObjectKey(backgroundKey))).load(backgroundUrl)
						.into(fragment.backgroundView);
			} catch (Exception e) {
				timber.log.Timber.e(e);
			}
		} else if (!TextUtils.isEmpty(settings.backgroundColor)) {
			fragment.backgroundView.setBackgroundColor(app.usher.AppHelper.parseColor(settings.backgroundColor));
			// The gradient overlay is drawn as the image over the plain color; without it the
			// image is cleared, so an old overlay does not stay.
			if (settings.showGradient) {
				fragment.backgroundView.setImageResource(app.resources.DrawableRes.gradient_overlay);
			} else {
				fragment.backgroundView.setImageDrawable(null);
			}
		} else {
			timber.log.Timber.e("Warning : No badge background info detected.");
		}

		String logoKey = settings.logoImageKey;
		String logoUrl = settings.logoUrl;
		// The logo is shown only when both its URL and key are non-blank; otherwise it is removed
		// from layout with GONE.
		if (logoUrl != null && logoKey != null && !logoUrl.trim().equals("") && !logoKey.trim().equals("")) {
			fragment.logoView.setVisibility(View.VISIBLE);
			try {
				com.bumptech.glide.Glide.with(fragment).applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.signatureOf(new com.bumptech.glide.signature.ObjectKey(logoKey))).load(logoUrl).into(fragment.logoView);
			} catch (Exception e) {
				timber.log.Timber.w(e);
			}
		} else {
			fragment.logoView.setVisibility(View.GONE);
		}

		// The same parsed color is applied to the title and both text lines.
		int textColor = app.usher.AppHelper.parseColor(settings.textColor);
		fragment.badgeTitleView.setTextColor(textColor);
		fragment.primaryTextView.setTextColor(textColor);
		fragment.secondaryTextView.setTextColor(textColor);

		// employee photo, else a placeholder built from the name
		String photoKey = employee.photoKey;
		String fullName = employee.fullName;
		String photoUrl = employee.photoUrl;
		// Unlike the background and logo, the photo key here only needs to be non-null, so a blank
		// key still loads.
		if (photoKey != null && !TextUtils.isEmpty(photoUrl)) {
			try {
				com.bumptech.glide.Glide.with(fragment).applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.signatureOf(new com.bumptech.glide.signature.ObjectKey(photoKey))).load(photoUrl).into(fragment.photoView);
			} catch (Exception e) {
				timber.log.Timber.e(e);
			}
		} else {
			// Without a photo, a placeholder is built from the name; with no name either, the
			// plain empty-person drawable is used.
			fragment.photoView.setImageDrawable(fullName != null
					? AvatarLoader.createPlaceholder(fragment.getActivity(), fullName, app.resources.DrawableRes.img_empty_list_person)
					: fragment.getResources().getDrawable(app.resources.DrawableRes.img_empty_list_person, null));
		}
	}

	public interface ResultView extends PresenterView {
	}
}
