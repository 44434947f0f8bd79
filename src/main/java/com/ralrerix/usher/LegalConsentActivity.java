/*
 * Shows a dialog that asks the user to accept a terms-of-use document, a privacy policy, or both
 * for one badge, and reports the outcome as the activity result. createIntent supplies the badge
 * id, and onInit rejects a launch without it. initDependencies builds a presenter from two
 * collaborators: one that loads the badge's legal status and one that submits consent.
 * hideProgress sets the dialog up with the submit button hidden and disabled. showLegalContent
 * either finishes at once or fills in the text with links and reveals the button. The checkbox
 * enables submit, and onAgreeClicked passes the unresolved documents to the presenter. The
 * presenter ends the dialog through showConsentResult.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evernote.android.state.State;

import app.base.ui.BaseInjectedActivity;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.di.AppComponent;
import app.usher.ConsentNotifier;
import app.usher.ConsentService;
import app.usher.ConsentStore;
import app.usher.LegalConsentActivityFactory;
import app.usher.LegalConsentEntity;
import app.usher.LegalRepository;
import app.usher.ItemOutcomeUseCase;
import app.usher.PlaceholderBase;
import app.usher.SchedulerHolder;
import app.usher.PresenterLifecycle;
import app.usher.ResultBuilder;
import app.usher.ScanCheckTask;
import app.usher.TaskExecutor;
import app.usher.text.StringFormatter;
import dagger.internal.Preconditions;

public class LegalConsentActivity extends BaseInjectedActivity
		implements LegalPresenter.LegalView {
	private static final String EXTRA_LEGAL_CONSENT_PARAM = "extra_legal_consent_param";

	public LegalPresenter presenter;
	public ImageView iconView;
	public TextView titleView;
	public TextView contentView;
	public Button positiveButton;
	public Button negativeButton;
	public CheckBox termsCheckBox;
	/**
	 * Kept across recreation by the state library, so onInit only needs to read the intent on
	 * first creation.
	 */
	@State public int badgeId;
	/**
	 * Set only by showLegalContent when at least one document is unresolved; onAgreeClicked casts
	 * and reads it, and the submit button becomes visible in that same branch.
	 */
	public PlaceholderBase consentResult;
	/**
	 * Source of the fallback links used when the entity's own link is null or empty.
	 */
	public AppInternalConfig appConfig;

	@Override public PresenterLifecycle getComponent() { return presenter; }
	@Override public int getBadgeId() { return badgeId; }

	// Builds the view, both use cases and the presenter by hand from the app component.
	@Override public void initDependencies() {
		ActivityModule module = new ActivityModule(this);
		AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
		if (appComponent == null) {
			throw new NullPointerException();
		}
		Preconditions.checkBuilderRequirement(module, ActivityModule.class);
		Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
		javax.inject.Provider viewProvider = dagger.internal.DoubleCheck.provider(new LegalConsentActivityFactory(module));
		// The config is stored in a field so that showLegalContent can reach it later.
		AppInternalConfig config = appComponent.appInternalConfig();
		Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
		appConfig = config;
		LegalPresenter.LegalView view = (LegalPresenter.LegalView) viewProvider.get();
		TaskExecutor taskExecutor = appComponent.taskExecutor();
		Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
		SchedulerHolder postExecutionThread = appComponent.postExecutionThread();
		Preconditions.checkNotNull(postExecutionThread, "Cannot return null from a non-@Nullable component method");
		ItemOutcomeUseCase legalRepository = appComponent.legalRepository();
		Preconditions.checkNotNull(legalRepository, "Cannot return null from a non-@Nullable component method");
		// Status loader built from the executor, the post-execution thread and the legal
		// repository; it is the second presenter argument.
		ResultBuilder consentStatus = new ResultBuilder(taskExecutor, postExecutionThread, legalRepository);
		AppComponent component = appComponent;
		// These parts come straight from the component's providers, and only the assembled consent
		// task is null-checked.
		TaskExecutor consentTaskExecutor = component.taskExecutorProvider.get();
		ConsentService consentService = component.consentService();
		SchedulerHolder consentThread = component.postExecutionThreadProvider.get();
		ConsentStore consentStore = component.consentStore();
		ConsentNotifier consentNotifier = component.consentNotifierProvider.get();
		ScanCheckTask consent = new ScanCheckTask(consentTaskExecutor, consentService, consentThread, consentStore, consentNotifier);
		Preconditions.checkNotNull(consent, "Cannot return null from a non-@Nullable component method");
		presenter = new LegalPresenter(view, consentStatus, consent);
	}

	@Override public void initViews() {
		iconView = findViewById(ViewIds.iv_icon);
		titleView = findViewById(ViewIds.tv_title);
		contentView = findViewById(ViewIds.tv_content);
		positiveButton = findViewById(ViewIds.btn_positive);
		negativeButton = findViewById(ViewIds.btn_negative);
		negativeButton.setOnClickListener(this::onNegativeClicked);
		termsCheckBox = findViewById(ViewIds.checkbox_terms_of_service);
		termsCheckBox.setOnClickListener(this::onCheckBoxClicked);
	}

	@Override public void onInit(Bundle state) {
		if (state == null) {
			// A launch without the extra fails on first creation; after recreation badgeId comes
			// from saved state.
			if (!getIntent().hasExtra(EXTRA_LEGAL_CONSENT_PARAM))
				throw new RuntimeException("Badge Id expected");
			// The -1 default cannot be returned, because the extra was checked just above.
			badgeId = getIntent().getIntExtra(EXTRA_LEGAL_CONSENT_PARAM, -1);
		}
	}

	@Override public int getLayoutResId() { return LayoutRes.activity_dialog_with_title; }
	@Override public boolean hasToolbar() { return false; }

	@Override public void hideProgress() {
		// Touching outside the dialog does not close it, so the user must answer with a button.
		setFinishOnTouchOutside(false);
		iconView.setImageResource(DrawableRes.icon_alert_agreement);
		titleView.setText(StringIds.dialog_title_agreement);
		// INVISIBLE rather than GONE keeps the layout space for the content when it is revealed
		// later.
		contentView.setVisibility(View.INVISIBLE);
		termsCheckBox.setVisibility(View.VISIBLE);
		termsCheckBox.setText(StringIds.i_have_read_and_agree);
		negativeButton.setText(StringIds.cancel);
		positiveButton.setText(StringIds.submit);
		positiveButton
				.setTextColor(getResources().getColor(ColorRes.gray));
		// Submit starts disabled and gray; it stays hidden until showLegalContent has stored an
		// entity, and enabled only while the checkbox is ticked.
		positiveButton.setEnabled(false);
		positiveButton.setOnClickListener(this::onAgreeClicked);
		positiveButton.setVisibility(View.INVISIBLE);
		me.saket.bettermovementmethod.BetterLinkMovementMethod linkMovementMethod = me.saket.bettermovementmethod.BetterLinkMovementMethod.newInstance();
		// BetterLinkMovementMethod makes links in the content clickable, and Linkify turns plain
		// web URLs into links as well.
		for (TextView view : new TextView[]{contentView}) {
			view.setMovementMethod(linkMovementMethod);
			Linkify.addLinks(view, Linkify.WEB_URLS);
		}
	}

	@Override public void showLegalContent(PlaceholderBase entity) {
		LegalConsentEntity e = (LegalConsentEntity) entity;
		boolean privacyPolicyResolved = e.privacyPolicyResolved;
		boolean termOfUseResolved = e.termOfUseResolved;
		// When both documents are already resolved there is nothing to accept, so the dialog
		// finishes with RESULT_CANCELED.
		if (privacyPolicyResolved && termOfUseResolved) {
			showConsentResult(false);
		} else {
			String contentText;
			StringFormatter formatter;
			// Both unresolved uses the combined template with two placeholders; otherwise only the
			// unresolved document's template is filled.
			if (!privacyPolicyResolved && !termOfUseResolved) {
				contentText = getString(StringIds.term_of_use_and_privacy_policy_template);
				formatter = new StringFormatter(contentText);
				// A null or empty link falls back to the config URL, so termOfUseLink "" gives
				// appConfig.urlTermsOfUse().
				formatter.put("term_of_use_link", (e.termOfUseLink != null
						&& e.termOfUseLink.length() > 0)
						? e.termOfUseLink : appConfig.urlTermsOfUse());
				formatter.put("privacy_policy_link", (e.privacyPolicyLink != null
						&& e.privacyPolicyLink.length() > 0)
						? e.privacyPolicyLink : appConfig.urlPrivacyPolicy());
			} else if (privacyPolicyResolved) {
				contentText = getString(StringIds.term_of_use_template);
				formatter = new StringFormatter(contentText);
				formatter.put("term_of_use_link", (e.termOfUseLink != null
						&& e.termOfUseLink.length() > 0)
						? e.termOfUseLink : appConfig.urlTermsOfUse());
			} else {
				contentText = getString(StringIds.privacy_policy_template);
				formatter = new StringFormatter(contentText);
				formatter.put("privacy_policy_link", (e.privacyPolicyLink != null
						&& e.privacyPolicyLink.length() > 0)
						? e.privacyPolicyLink : appConfig.urlPrivacyPolicy());
			}
			contentText = formatter.format();
			consentResult = entity;
			// From API level N the mode argument is required to select legacy parsing; older
			// versions use the one-argument form.
			contentView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
					? Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY)
					: Html.fromHtml(contentText));
			contentView.setVisibility(View.VISIBLE);
			positiveButton.setVisibility(View.VISIBLE);
		}
	}

	@Override public void showConsentResult(boolean agreed) {
		// Any outcome other than agreement is returned as RESULT_CANCELED.
		setResult(agreed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
		finish();
	}

	public void onCheckBoxClicked(View v) {
		// The button's colour follows its enabled state: primary when the box is ticked, gray when
		// it is not.
		if (termsCheckBox.isChecked()) {
			positiveButton.setTextColor(getResources()
					.getColor(ColorRes.color_primary));
			positiveButton.setEnabled(true);
		} else {
			positiveButton.setTextColor(getResources()
					.getColor(ColorRes.gray));
			positiveButton.setEnabled(false);
		}
	}

	/**
	 * finish() without setResult leaves the default result, which Android reports as
	 * RESULT_CANCELED.
	 */
	public void onNegativeClicked(View v) { finish(); }

	public final void onAgreeClicked(View v) {
		LegalConsentEntity entity = (LegalConsentEntity) consentResult;
		// Each flag is the negated resolved value, so it is true for the documents the user was
		// shown; for example, privacyPolicyResolved true and termOfUseResolved false submit
		// (badgeId, false, true).
		presenter.submitConsent(
				getBadgeId(),
				!entity.privacyPolicyResolved,
				!entity.termOfUseResolved);
	}
	/**
	 * Puts the badge id under the key that onInit requires.
	 */
	public static Intent createIntent(Context context, int badgeId) {
		return new Intent(context, LegalConsentActivity.class)
				.putExtra(EXTRA_LEGAL_CONSENT_PARAM, badgeId);
	}

	/**
	 * Holds this activity for the factory that supplies the presenter's view.
	 */
	public static class ActivityModule {
		public final LegalConsentActivity activity;
		public ActivityModule(LegalConsentActivity activity) {
			this.activity = activity;
		}
	}
}
