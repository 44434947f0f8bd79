package com.ralrerix.usher;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import f.h.b.a.d.e0;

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

	/**
	 * The views are filled from the badge settings and the employee entry. Every image falls back
	 * when its URL or key is missing.
	 */
	@Override
	public void onLoad() {
		UsherCodeValidationFragment fragment = (UsherCodeValidationFragment) view;
		Badge employeeInfo = fragment.getEmployeeInfo();
		Settings2 badgeInfo = ((UsherCodeValidationFragment.BadgeInfoProvider) fragment.h0()).getBadgeInfo();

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
		// A background image needs both URL and key non-blank, and whitespace-only counts as
		// missing. Otherwise the background color is used, if one is set.
		if (backgroundUrl != null && !backgroundUrl.trim().equals("") && backgroundKey != null
				&& !backgroundKey.trim().equals("")) {
			try {
				f.d.a.e_2.a(fragment).a(f.d.a.u.f_2.b(new f.d.a.v.b(backgroundKey))).a(backgroundUrl)
						.a(fragment.backgroundView);
			} catch (Exception e) {
				s.a.a.d.a(e);
			}
		} else if (!TextUtils.isEmpty(settings.backgroundColor)) {
			fragment.backgroundView.setBackgroundColor(e0.g(settings.backgroundColor));
			if (settings.showGradient) {
				fragment.backgroundView.setImageResource(app.resources.DrawableRes.gradient_overlay);
			} else {
				// This clears any earlier drawable, so no gradient overlay remains.
				fragment.backgroundView.setImageDrawable(null);
			}
		} else {
			s.a.a.d.b("Warning : No badge background info detected.");
		}

		String logoKey = settings.logoImageKey;
		String logoUrl = settings.logoUrl;
		// The logo is hidden unless both its URL and key are non-blank.
		if (logoUrl != null && logoKey != null && !logoUrl.trim().equals("") && !logoKey.trim().equals("")) {
			fragment.logoView.setVisibility(View.VISIBLE);
			try {
				f.d.a.e_2.a(fragment).a(f.d.a.u.f_2.b(new f.d.a.v.b(logoKey))).a(logoUrl).a(fragment.logoView);
			} catch (Exception e) {
				s.a.a.d.c(e);
			}
		} else {
			fragment.logoView.setVisibility(View.GONE);
		}

		int textColor = e0.g(settings.textColor);
		fragment.badgeTitleView.setTextColor(textColor);
		fragment.primaryTextView.setTextColor(textColor);
		fragment.secondaryTextView.setTextColor(textColor);

		// employee photo, else a placeholder built from the name
		String photoKey = employee.photoKey;
		String fullName = employee.fullName;
		String photoUrl = employee.photoUrl;
		// The photo check does not trim, so a whitespace URL still goes to the loader.
		if (photoKey != null && !TextUtils.isEmpty(photoUrl)) {
			try {
				f.d.a.e_2.a(fragment).a(f.d.a.u.f_2.b(new f.d.a.v.b(photoKey))).a(photoUrl).a(fragment.photoView);
			} catch (Exception e) {
				s.a.a.d.a(e);
			}
		} else {
			// The placeholder is built from the name. Without a name, the default empty-person
			// image is used.
			fragment.photoView.setImageDrawable(fullName != null
					? AvatarLoader.createPlaceholder(fragment.h0(), fullName, app.resources.DrawableRes.img_empty_list_person)
					: fragment.A0().getDrawable(app.resources.DrawableRes.img_empty_list_person, null));
		}
	}

	public interface ResultView extends PresenterView {
	}
}
