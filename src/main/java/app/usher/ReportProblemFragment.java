/*
 * Screen where a user types a problem report and sends it by email, with device details and an
 * optional log file attached. setupComponent pulls the config, presenter and provider authority
 * from the app-wide component, and bindViews hooks up the send button. hideProgress starts
 * tracking the text field and asks the presenter to submit. A click builds an ACTION_SEND intent
 * from the cached text, a subject filled from a string template, and a FileProvider URI for the
 * log when one exists. The text subscription is disposed in onDestroyView.
 */
package app.usher;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralrerix.usher.AppInternalConfig;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.ReportAProblemRequestPresenter;
import com.ralrerix.usher.Usher;

import app.usher.presenter.LayoutBaseFragment;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.text.StringFormatter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import app.usher.di.AppComponent;

public class ReportProblemFragment extends LayoutBaseFragment implements ReportAProblemRequestPresenter.ReportProblemView {
    public EditText feedbackField;
    public Button sendButton;
    public ReportAProblemRequestPresenter presenter;
    public io.reactivex.disposables.Disposable feedbackSubscription;
    /**
     * Latest text of the feedback field, copied on each change; stays null until the first
     * emission arrives.
     */
    public String feedbackText;
    public AppInternalConfig appConfig;
    public String logFilePath;
    public String supportEmail;
    /**
     * Provider authority from the app component; attachLogFile appends ".provider_log_file" to it,
     * so "app.usher" becomes "app.usher.provider_log_file".
     */
    public String appPrefix;

    @Override public int getLayoutResId() {
        return LayoutRes.settings_report_a_problem;
    }

    @Override public void bindViews(View view) {
        feedbackField = view.findViewById(ViewIds.et_feedback);
        sendButton = view.findViewById(ViewIds.btn_report_problem);
        sendButton.setOnClickListener(this::onClick);
    }

    @Override public void hideProgress() {
        // The send button is enabled only while there is feedback text.
        feedbackSubscription = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(feedbackField)
                                         .subscribe(charSequence -> {
                                             // RxBinding emits the current text as soon as it
                                             // subscribes, so an empty field disables the button
                                             // straight away.
                                             sendButton.setEnabled(charSequence.length() > 0);
                                             feedbackText = charSequence.toString();
                                         });
        presenter.submitReport();
    }

    public void onClick(View v) {
        try {
            if (TextUtils.isEmpty(supportEmail)) {
                // Loaded lazily and kept, so the config is read only while the cached address is
                // empty.
                supportEmail = appConfig.supportEmail();
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The rfc822 type limits the chooser to apps that handle email.
            intent.setType("message/rfc822");
            attachLogFile(intent);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {supportEmail});
            intent.putExtra(Intent.EXTRA_SUBJECT, buildEmailSubject());
            intent.putExtra(Intent.EXTRA_TEXT, feedbackText);
            startActivity(Intent.createChooser(intent, getString(StringIds.report_problem)), null);
        } catch (Exception e) {
            // Also catches the IllegalArgumentException FileProvider throws when the authority or
            // file path is not configured, so that failure shows the same toast.
            timber.log.Timber.e(e);
            Toast.makeText(getActivity(), "No email client", Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void setupComponent() {
        FragmentHolder fragmentHolder = new FragmentHolder(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            // Fails fast when the app-wide component has not been set yet, so this must run after
            // the app has initialised it.
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(fragmentHolder, FragmentHolder.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        // DoubleCheck memoises the factory, so every get() returns the same view instance.
        javax.inject.Provider viewProvider = dagger.internal.DoubleCheck.provider(new ReportProblemFragment_Module_ModuleFactory(fragmentHolder));
        AppInternalConfig config = appComponent.appInternalConfig();
        dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable component method");
        appConfig = config;
        ReportAProblemRequestPresenter.ReportProblemView reportView =
                (ReportAProblemRequestPresenter.ReportProblemView) viewProvider.get();
        AppComponent component = appComponent;
        UserRepository userRepository = component.userRepositoryProvider.get();
        Reportable networkClient = component.networkClientProvider.get();
        SchedulerProvider schedulerProvider = component.schedulerProvider.get();
        Tagged deviceInfo = component.deviceInfoProvider.get();
        LogFileLoader logFileLoader = new LogFileLoader(userRepository, networkClient, schedulerProvider, deviceInfo);
        dagger.internal.Preconditions.checkNotNull(logFileLoader, "Cannot return null from a non-@Nullable component method");
        // The presenter depends on both the view and the loader, so it can only be built after
        // both exist.
        presenter = new ReportAProblemRequestPresenter(reportView, logFileLoader);
        String authority = appComponent.getAuthority();
        dagger.internal.Preconditions.checkNotNull(authority, "Cannot return null from a non-@Nullable component method");
        appPrefix = authority;
    }

    @Override public BasePresenter createPresenter() {
        // Returns null if setupComponent has not run yet.
        return presenter;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops text events from reaching views that no longer exist.
        if (feedbackSubscription != null && !feedbackSubscription.isDisposed()) {
            feedbackSubscription.dispose();
        }
    }

    public final void attachLogFile(Intent intent) {
        // With no path, or no file at that path, the intent goes out without an attachment.
        if (!TextUtils.isEmpty(logFilePath)) {
            File log = new File(logFilePath);
            if (log.exists()) {
                // getUriForFile needs a FileProvider registered under this authority whose paths
                // cover the file; otherwise it throws.
                Uri fileUri = androidx.core.content.FileProvider.getUriForFile(getContext(),
                                              appPrefix + ".provider_log_file",
                log);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            }
        }
    }

    public final String buildEmailSubject() {
        StringFormatter formatter = StringFormatter.from(
                StringIds.template_email_subject,
                getContext());
        Map<String, Object> varMap = new HashMap<>();
        varMap.put("subject", getResources().getString(StringIds.problem_report));
        // The version is a fixed literal, not read from the package.
        varMap.put("version_name", "11.1.000.ui");
        varMap.put("manufacturer", Build.MANUFACTURER);
        varMap.put("model", Build.MODEL);
        varMap.put("android_version", Build.VERSION.RELEASE);
        // Each key fills the matching placeholder in the subject template; the device values come
        // from Build at runtime.
        formatter.putAll(varMap);
        return formatter.format();
    }

    /**
     * Wraps the fragment so the module factory can return it as the report view.
     */
    public static class FragmentHolder {
        public final ReportProblemFragment fragment;

        public FragmentHolder(ReportProblemFragment fragment) {
            this.fragment = fragment;
        }
    }
}
