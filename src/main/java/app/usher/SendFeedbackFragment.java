/*
 * Lets the user type feedback and hands it to an e-mail app through a chooser. setupComponent
 * builds the presenter from a FeedbackModule wrapping this fragment and services taken from the
 * app-wide component. bindViews finds the input and button and wires the click. hideProgress
 * starts watching the input text and then asks the presenter to send. onClick packs the recipient,
 * a device-filled subject and the watched text into an ACTION_SEND intent. onDestroyView stops the
 * text watcher.
 */
package app.usher;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.usher.presenter.LayoutBaseFragment;
import app.usher.resources.R;
import app.usher.text.StringFormatter;

import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.SendFeedbackEmailRequestPresenter;
import com.ralrerix.usher.Usher;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import app.usher.di.AppComponent;

/**
 * Fragment for sending feedback by e-mail.
 */
public class SendFeedbackFragment extends LayoutBaseFragment implements SendFeedbackEmailRequestPresenter.FeedbackView {
    public EditText feedbackInput;
    public Button sendButton;
    public SendFeedbackEmailRequestPresenter presenter;
    public Disposable subscription;
    public String feedbackText;
    /**
     * Put alone into the EXTRA_EMAIL array by onClick.
     */
    public String recipientEmail;

    public SendFeedbackFragment() {}

    @Override
    public void hideProgress() {
        // Kept so onDestroyView can dispose the watcher once the views are gone.
        subscription =
                com.jakewharton.rxbinding2.widget.RxTextView.textChanges(feedbackInput)
                        .subscribe(
                                charSequence -> {
                                    // Empty text disables sending. Typing "a" enables the button,
                                    // and deleting it disables the button again.
                                    sendButton.setEnabled(charSequence.length() > 0);
                                    feedbackText = charSequence.toString();
                                });
        presenter.sendFeedbackEmail();
    }

    @Override
    public void bindViews(View view) {
        feedbackInput = view.findViewById(R.id.et_feedback);
        sendButton = view.findViewById(R.id.btn_send_feedback);
        sendButton.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        // This is the MIME type of an e-mail message, so the chooser offers apps that handle mail.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipientEmail});
        StringFormatter emailSubject =
                StringFormatter.from(R.string.template_email_subject, getContext());
        // Values for the subject template are gathered here and added with putAll before format()
        // builds the subject string.
        Map<String, Object> params = new HashMap<>();
        params.put("subject", getResources().getString(R.string.feedback));
        params.put("version_name", "11.1.000.ui");
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        params.put("android_version", Build.VERSION.RELEASE);
        emailSubject.putAll(params);
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject.format());
        // The body is the latest text captured by the watcher started in hideProgress.
        intent.putExtra(Intent.EXTRA_TEXT, feedbackText);
        startActivity(Intent.createChooser(intent, getString(R.string.send_feedback)), null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_send_feedback;
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void setupComponent() {
        FeedbackModule module = new FeedbackModule(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        // Fails at once when the app-wide component has not been set.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(module, FeedbackModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        SendFeedbackEmailRequestPresenter.FeedbackView view =
                (SendFeedbackEmailRequestPresenter.FeedbackView) dagger.internal.DoubleCheck.provider(new ConfigProvider2(module)).get();
        TaskExecutor remoteDataSource = appComponent.taskExecutor();
        // checkNotNull throws a NullPointerException with this message if the component hands back
        // null. The same check is applied to each dependency below.
        dagger.internal.Preconditions.checkNotNull(remoteDataSource, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder localDataSource = appComponent.schedulerHolder();
        dagger.internal.Preconditions.checkNotNull(localDataSource, "Cannot return null from a non-@Nullable component method");
        Tagged schedulerProvider = appComponent.getLocationStore();
        dagger.internal.Preconditions.checkNotNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
        FeedbackEmailInteractor interactor =
                new FeedbackEmailInteractor(remoteDataSource, localDataSource, schedulerProvider);
        // createPresenter returns this field, so it yields null unless setupComponent has run
        // first.
        presenter = new SendFeedbackEmailRequestPresenter(view, interactor);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips disposal when hideProgress never ran or the watcher is already disposed.
        if ((subscription != null) && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    // module that binds FeedbackView (fragment) into presenter
    public static class FeedbackModule {
        public final SendFeedbackFragment fragment;

        public FeedbackModule(SendFeedbackFragment fragment) {
            this.fragment = fragment;
        }
    }
}
