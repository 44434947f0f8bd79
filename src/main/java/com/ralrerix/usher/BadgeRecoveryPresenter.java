/*
 * Drives a badge recovery screen. On load it runs the session task only when the host activity
 * reports it can go back, and in every case loads a list of strings that it passes to the fragment
 * as email suggestions. sendRecoveryEmail puts the address on the cache task and runs it. On
 * completion it shows a dialog that cannot be cancelled and that shows the address in bold. The
 * view must be a BadgeRecoveryFragment whose activity implements BackPressHandler, because both
 * are cast without a check.
 */
package com.ralrerix.usher;

import app.usher.AtomicDisposable;
import app.usher.BadgeRecoveryFragment;
import app.usher.ClearCacheTask;
import app.usher.ConsumeTask;
import app.usher.EmailValidationTask;
import app.usher.ErrorCodeException;
import app.usher.core.resources.R;
import app.usher.text.StringFormatter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class BadgeRecoveryPresenter extends BasePresenter {
    public final BadgeRecoveryView view;
    public final EmailValidationTask taskRunner1;
    public final ClearCacheTask emailUseCase;
    public final ConsumeTask sessionManager;

    public BadgeRecoveryPresenter(
            BadgeRecoveryView view,
            EmailValidationTask sendEmailUseCase,
            ClearCacheTask emailUseCase,
            ConsumeTask sessionManager) {
        super(view, sendEmailUseCase, emailUseCase, sessionManager);
        this.view = view;
        this.taskRunner1 = sendEmailUseCase;
        this.emailUseCase = emailUseCase;
        this.sessionManager = sessionManager;
    }

    @Override
    public void onLoad() {
        // Casts the view to BadgeRecoveryFragment and its activity to BackPressHandler, so a view
        // or host of any other type throws ClassCastException here.
        boolean canGoBack = ((BadgeRecoveryFragment.BackPressHandler) ((BadgeRecoveryFragment) view).getActivity()).canGoBack();
        if (canGoBack) {
            sessionManager.execute(new SimpleCallback());
        }
        // Runs whatever canGoBack returned; only the session task depends on it.
        taskRunner1.execute(new BadgesLoadedCallback());
    }

    public void sendRecoveryEmail(String email) {
        // hideProgressView calls the view's onContentReady before the task starts; both callback
        // paths later call showProgressView, which calls the view's showProgress.
        hideProgressView();

        // The address reaches the task only through its cacheKey field, so it must be set before
        // execute.
        emailUseCase.cacheKey = email;
        emailUseCase.execute(new AtomicDisposable() {
            @Override
            public void showError(ErrorCodeException e) {
                view.showError(e);
                showProgressView();
            }

            @Override
            public void onComplete() {
                showProgressView();
                // confirmation dialog with the address in bold
                androidx.fragment.app.Fragment fragment = (BadgeRecoveryFragment) view;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
                // With both flags off, neither back nor a tap outside closes the dialog, so only
                // the OK button dismisses it.
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                StringFormatter message = StringFormatter.from(R.string.email_sent_template, fragment.getActivity());
                // Fills the "email" placeholder of the template with the address, styled bold.
                message.put("email", email, StringFormatter.Style.BOLD);
                builder.content(message.build());
                builder.positiveText(R.string.ok);
                builder.positiveColor(fragment.getResources().getColor(R.color.color_primary));
                builder.show();
            }
        });
    }

    /**
     * onSuccess takes a raw List, so the result goes to showEmailSuggestions without an element
     * type check.
     */
    public class BadgesLoadedCallback extends SingleCallback<List<String>> {
        @Override
        public void onSuccess(List result) {
            ((BadgeRecoveryFragment) view).showEmailSuggestions(result);
        }
    }

    public interface BadgeRecoveryView extends PresenterView {
        void showEmailSuggestions(java.util.List<String> suggestions);
    }
}
