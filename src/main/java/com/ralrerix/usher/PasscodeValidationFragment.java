/*
 * Drives a four-digit passcode keypad: digit, delete and clear clicks edit one shared stack of
 * characters, and a dot adapter over that same stack redraws after each change. When the stack
 * reaches four digits the presenter's onPasscodeEntered is called, and the comparison, reset and
 * error methods here act on the same stack and counters. To set a new passcode,
 * startPasscodeReEntry copies the first entry aside, StateSaver keeps that copy across recreation,
 * and the second entry is compared with it. The presenter is built in setupComponent and views are
 * looked up in bindViews. hideProgress must run before any digit method, because it creates the
 * adapter and the click subscriptions that onDestroyView later disposes.
 */
package com.ralrerix.usher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.state.State;
import com.evernote.android.state.StateSaver;

import dagger.internal.Preconditions;

import app.badge.PasscodeDotAdapter;
import app.resources.R;
import app.usher.AccountStore;
import app.usher.CredentialSaveTask;
import app.usher.di.AppComponent;
import app.usher.DeviceStore;
import app.usher.DialogHelper;
import app.usher.PasscodeClickListener;
import app.usher.PasscodeFragmentProvider;
import app.usher.PasscodeRepository;
import app.usher.PasscodeResetPresenter;
import app.usher.PasscodeSaver;
import app.usher.PasscodeVerifier;
import app.usher.PostExecutionThread;
import app.usher.SavePasscodeUseCase;
import app.usher.SessionStore;
import app.usher.TaskExecutor;
import app.usher.presenter.LayoutBaseFragment;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * Passcode validation View, display a digits keyboard
 */
public class PasscodeValidationFragment extends LayoutBaseFragment implements PasscodePresenter.PasscodeView {

    public TextView leftChancesMessage;
    public TextView passcodeHint;
    public RecyclerView digitsList;
    public Button resetPasscodeButton;
    public TextView infoText;
    public Button digitButton0;
    public Button digitButton1;
    public Button digitButton2;
    public Button digitButton3;
    public Button digitButton4;
    public Button digitButton5;
    public Button digitButton6;
    public Button digitButton7;
    public Button digitButton8;
    public Button digitButton9;
    public Button clearButton;
    public ImageButton deleteButton;

    /**
     * Loaded from the shake resource on the first error only, then reused for every later error
     * with the damped ShakeInterpolator.
     */
    public Animation shakeAnimation;

    public PasscodePresenter presenter;

    @State
    public Stack<Character> firstInputtedDigitStack = null;
    public Stack<Character> enteredDigits = new Stack<>();

    /**
     * Mismatches since the last reset; startPasscodeReEntry and resetPasscodeEntry set it back to
     * 0.
     */
    public int failedAttempts;

    public PasscodeDotAdapter digitsAdapter;
    public boolean awaitingConfirmation;
    /**
     * Holds the keypad click subscriptions added in hideProgress.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public DialogHelper sessionStore;

    /**
     * Must be implemented by the hosting activity: currentPasscodeState and
     * notifyPasscodeValidated cast getActivity() to it, which throws ClassCastException for any
     * other host.
     */
    public interface PasscodeHost {
        void onPasscodeComplete();
        int getPasscodeState();
    }

    public final int currentPasscodeState() {
        return ((PasscodeHost) getActivity()).getPasscodeState();
    }

    /**
     * Switches to the first step of setting a new passcode: it prompts for the new code, moves
     * accessibility focus to the prompt so it is announced, empties the entry and hides the info
     * and chances texts.
     */
    void startUpdatePasscode() {
        passcodeHint.setText(R.string.enter_new_passcode);
        passcodeHint.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        clearEnteredDigits();
        infoText.setVisibility(View.INVISIBLE);
        leftChancesMessage.setVisibility(View.GONE);
    }

    /**
     * Starts the confirmation step. The copy into a new stack is needed because clearEnteredDigits
     * empties enteredDigits itself; keeping a reference instead would leave the first entry empty
     * too.
     */
    public void startPasscodeReEntry() {
        if (enteredDigits == null) {
            firstInputtedDigitStack = null;
        } else {
            firstInputtedDigitStack = new Stack<>();
            firstInputtedDigitStack.addAll(enteredDigits);
        }

        clearEnteredDigits();
        // The reset button is visible only during confirmation; resetPasscodeEntry hides it again.
        resetPasscodeButton.setVisibility(View.VISIBLE);
        failedAttempts = 0;
        passcodeHint.setText(R.string.re_enter_new_passcode);
        passcodeHint.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    public boolean hasFirstEntry() {
        return firstInputtedDigitStack != null;
    }

    /**
     * Unboxes the stack into a char array in typing order, since Stack.toArray lists from the
     * bottom: typing 5, 2, 9, 0 gives {'5','2','9','0'}.
     */
    public char[] getEnteredDigits() {
        Character[] derivedArray = enteredDigits.toArray(new Character[0]);
        char[] charArray = new char[derivedArray.length];
        for (int i = 0; i < derivedArray.length; i++) {
            charArray[i] = derivedArray[i];
        }
        return charArray;
    }

    /**
     * Uses List equality, so both stacks must hold the same characters in the same order: 1234
     * against 1243 is false. With no first entry (null) the result is false.
     */
    public boolean enteredMatchesFirst() {
        return enteredDigits.equals(firstInputtedDigitStack);
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_passcode_validation;
    }

    /**
     * Carries this fragment so PasscodeFragmentProvider can supply it as the presenter's view.
     */
    public static class FragmentModule {

        public final PasscodeValidationFragment fragment;

        public FragmentModule(PasscodeValidationFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public void setupComponent() {
        // Builds the presenter by hand from the application component. The component must already
        // be set on Usher.SingletonHolder, or this throws NullPointerException; each checkNotNull
        // throws the same way if the component returns null.
        PasscodeValidationFragment.FragmentModule fragmentModule = new PasscodeValidationFragment.FragmentModule(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(fragmentModule, PasscodeValidationFragment.FragmentModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        // DoubleCheck makes the provider return one cached instance on every get.
        javax.inject.Provider viewProvider = dagger.internal.DoubleCheck.provider(new PasscodeFragmentProvider(fragmentModule));
        Context context = appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        String authority = appComponent.getAuthority();
        Preconditions.checkNotNull(authority, "Cannot return null from a non-@Nullable component method");
        sessionStore = new DialogHelper(context, authority);
        PasscodePresenter.PasscodeView passcodeView = (PasscodePresenter.PasscodeView) viewProvider.get();
        AppComponent component = appComponent;
        TaskExecutor taskExecutor = component.taskExecutorProvider.get();
        PostExecutionThread postExecutionThread = component.postExecutionThreadProvider.get();
        PasscodeRepository passcodeRepository = component.passcodeRepositoryProvider.get();
        AccountStore accountStore = component.accountStoreProvider.get();
        CredentialSaveTask deviceStore = component.createLoginController();
        PasscodeResetPresenter resetUseCase = new PasscodeResetPresenter(taskExecutor, postExecutionThread, passcodeRepository, accountStore, deviceStore);
        Preconditions.checkNotNull(resetUseCase, "Cannot return null from a non-@Nullable component method");
        PasscodeVerifier verifyUseCase = appComponent.passcodeVerifier();
        Preconditions.checkNotNull(verifyUseCase, "Cannot return null from a non-@Nullable component method");
        PasscodeSaver changeUseCase = new PasscodeSaver(component.taskExecutorProvider.get(), component.postExecutionThreadProvider.get(),
                component.passcodeVerifier(), component.passcodeRepositoryProvider.get());
        Preconditions.checkNotNull(changeUseCase, "Cannot return null from a non-@Nullable component method");
        SavePasscodeUseCase saveUseCase = new SavePasscodeUseCase(component.taskExecutorProvider.get(), component.postExecutionThreadProvider.get(),
                component.passcodeRepositoryProvider.get());
        Preconditions.checkNotNull(saveUseCase, "Cannot return null from a non-@Nullable component method");
        // The presenter gets the view plus the reset, verify, change and save use cases;
        // createPresenter returns this field, so it stays null until setupComponent has run.
        presenter = new PasscodePresenter(passcodeView, resetUseCase, verifyUseCase, changeUseCase, saveUseCase);
    }

    /**
     * Looks up every view from the inflated layout; the other view methods here depend on these
     * fields being set.
     */
    @Override
    public void bindViews(View view) {
        leftChancesMessage = view.findViewById(R.id.tv_left_chances_message);
        passcodeHint = view.findViewById(R.id.tv_passcode_hint);
        digitsList = view.findViewById(R.id.rv_digits);
        resetPasscodeButton = view.findViewById(R.id.btn_reset_passcode);
        infoText = view.findViewById(R.id.tv_info);
        digitButton0 = view.findViewById(R.id.btn_num_0);
        digitButton1 = view.findViewById(R.id.btn_num_1);
        digitButton2 = view.findViewById(R.id.btn_num_2);
        digitButton3 = view.findViewById(R.id.btn_num_3);
        digitButton4 = view.findViewById(R.id.btn_num_4);
        digitButton5 = view.findViewById(R.id.btn_num_5);
        digitButton6 = view.findViewById(R.id.btn_num_6);
        digitButton7 = view.findViewById(R.id.btn_num_7);
        digitButton8 = view.findViewById(R.id.btn_num_8);
        digitButton9 = view.findViewById(R.id.btn_num_9);
        clearButton = view.findViewById(R.id.btn_clear);
        deleteButton = view.findViewById(R.id.image_btn_delete);

        resetPasscodeButton.setOnClickListener(new PasscodeClickListener(this));
    }

    /**
     * Creates the four-dot adapter over enteredDigits and subscribes the keypad. The digit, delete
     * and clear handlers all call digitsAdapter, so they need this to have run first. Each call
     * adds a new set of subscriptions to disposables.
     */
    @Override
    public void hideProgress() {
        digitsAdapter = new PasscodeDotAdapter(enteredDigits, 4);
        digitsList.setAdapter(digitsAdapter);

        disposables.add(bindDigitButton(digitButton0));
        disposables.add(bindDigitButton(digitButton1));
        disposables.add(bindDigitButton(digitButton2));
        disposables.add(bindDigitButton(digitButton3));
        disposables.add(bindDigitButton(digitButton4));
        disposables.add(bindDigitButton(digitButton5));
        disposables.add(bindDigitButton(digitButton6));
        disposables.add(bindDigitButton(digitButton7));
        disposables.add(bindDigitButton(digitButton8));
        disposables.add(bindDigitButton(digitButton9));

        // Delete and clear are not debounced, unlike the digits, so every tap acts.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(deleteButton).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onDeleteClick));

        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks((View) clearButton).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ignored -> clearEnteredDigits()));


    }

    /**
     * Each tap is mapped to the first character of the button's tag, so a tag of "7" yields '7'.
     * The 100 ms debounce drops any tap that is followed within 100 ms by another on the same
     * button, and emits the last one 100 ms after it. Debounce emits on the computation scheduler,
     * so observeOn moves delivery back to the main thread before the stack and adapter are
     * touched.
     */
    public final io.reactivex.disposables.Disposable bindDigitButton(View button) {
        return com.jakewharton.rxbinding2.view.RxView.clicks(button).debounce(100L, TimeUnit.MILLISECONDS).map(x -> button.getTag().toString().charAt(0)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onDigitEntered);
    }

    /**
     * Empties the shared stack and redraws the dots; used by clear, by showError and by each step
     * change.
     */
    public void clearEnteredDigits() {
        enteredDigits.clear();
        digitsAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the last typed digit. The emptiness check matters because Stack.pop throws
     * EmptyStackException on an empty stack, so delete with no digits only redraws.
     */
    public void onDeleteClick(Object ignored) {
        if (!enteredDigits.isEmpty()) {
            enteredDigits.pop();
        }
        digitsAdapter.notifyDataSetChanged();
    }

    public void onDigitEntered(Character digit) {
        enteredDigits.push(digit);
        digitsAdapter.notifyDataSetChanged();
        // The check is for equality, so the presenter is called once, on the tap that adds the
        // fourth digit.
        if (enteredDigits.size() == 4) {
            presenter.onPasscodeEntered();
        }
    }

    /**
     * Counts a failed confirmation and picks the message: the first and second mismatch show
     * passcodes_not_match, and the third and every later one show reset_passcode_info. showError
     * then clears the entry.
     */
    public void onPasscodeMismatch() {
        failedAttempts++;
        int messageKey;
        if (failedAttempts >= 3) {
            messageKey = R.string.reset_passcode_info;
        } else {
            messageKey = R.string.passcodes_not_match;
        }
        String message = getString(messageKey);
        showError(message);
    }

    /**
     * Returns to the first step: it drops the saved first entry so hasFirstEntry becomes false,
     * zeroes the mismatch count, hides the reset button and empties the entry.
     */
    public final void resetPasscodeEntry() {
        passcodeHint.setText(R.string.enter_new_passcode);
        passcodeHint.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        failedAttempts = 0;
        firstInputtedDigitStack = null;
        resetPasscodeButton.setVisibility(View.INVISIBLE);
        clearEnteredDigits();
    }

    /**
     * Shows the message, shakes it and moves accessibility focus to it and, when visible, to the
     * chances text. It then clears the entry so the next four digits start fresh.
     */
    public final void showError(String message) {
        infoText.setText(message);
        infoText.setVisibility(View.VISIBLE);

        if (infoText != null) {
            if (shakeAnimation == null) {
                shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                shakeAnimation.setInterpolator(new ShakeInterpolator());
            }

            infoText.startAnimation(shakeAnimation);
        }

        infoText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        if (leftChancesMessage.getVisibility() == View.VISIBLE) {
            leftChancesMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }

        clearEnteredDigits();
    }

    /**
     * Formats the template with the remaining count (2 fills its argument with 2) and moves
     * accessibility focus to the text.
     */
    void showLeftChancesMessage(int chancesLeft) {
        leftChancesMessage.setVisibility(View.VISIBLE);

        String leftChancesMessageText = getResources().getString(R.string.incorrect_passcode_template, chancesLeft);
        leftChancesMessage.setText(leftChancesMessageText);
        leftChancesMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // StateSaver runs after super.onCreate and restores the @State field, so
        // firstInputtedDigitStack holds the saved first entry again.
        super.onCreate(savedInstanceState);
        StateSaver.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        StateSaver.saveInstanceState(this, outState);
    }

    /**
     * Disposing stops the click subscriptions from reaching views of the destroyed layout. A new
     * composite is needed because a disposed CompositeDisposable disposes anything added later,
     * which would cancel the next hideProgress subscriptions at once.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.dispose();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Tells the hosting activity that the passcode flow is done.
     */
    public final void notifyPasscodeValidated() {
        PasscodeHost hostActivity = (PasscodeHost) getActivity();
        hostActivity.onPasscodeComplete();
    }

    /**
     * A three-cycle sine shake whose amplitude drops each cycle, because each value is divided by
     * its cycle number.
     */
    public class ShakeInterpolator extends CycleInterpolator {

        public ShakeInterpolator() {
            super(3.0F);
        }

        @Override
        public float getInterpolation(float input) {
            // At input 5/12, 3 × 5/12 = 1.25, so the cycle number is 2 and the sine peak of 1
            // becomes 0.5. The first third keeps full amplitude and the last third is divided by
            // 3.
            float result = super.getInterpolation(input);
            // Damp each successive shake cycle
            int floored = (int) Math.ceil(input * 3.0F);
            // At input 0 the ceiling is 0, so the division is skipped.
            if (floored > 0) {
                result /= floored;
            }

            return result;
        }
    }


}
