/*
 * Collects a badge code of four or eight digits from an on-screen number pad, shows it across
 * eight digit slots with matching underline views, and sends the joined digits to a
 * BadgeValidationPresenter. setupComponent builds the presenter from the application component,
 * and bindViews looks up the slots and wires the pad, delete and Enter buttons. onDigitClicked and
 * onDeleteClicked share digitIndex and awaitingDelete to track where the next digit or deletion
 * lands. They enable Enter when the entry reaches four or eight digits. Past four digits the
 * layout switches to smaller text with all eight slots shown, and resetDigitViews switches it
 * back.
 */
package app.usher;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.usher.presenter.LayoutBaseFragment;
import app.usher.res.R;

import com.ralrerix.usher.BadgeValidationPresenter;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.Usher;
import app.usher.di.AppComponent;

public class BadgeCodeFragment extends LayoutBaseFragment implements BadgeValidationPresenter.BadgeValidationView {

    /**
     * Built in setupComponent and handed back by createPresenter; it receives the joined code when
     * Enter is pressed.
     */
    public BadgeValidationPresenter presenter;

    public Button enterButton;
    /**
     * Eight code slots in entry order; indices 4 to 7 are hidden until a fifth digit arrives and
     * are hidden again by resetDigitViews.
     */
    public TextView[] digitViews;
    /**
     * Underline views paired by index with digitViews; only those at 4 to 7 change visibility.
     */
    public TextView[] lineViews;

    /**
     * represent the active view that is considering to be modified
     */
    public int digitIndex;

    /**
     * whether the last input on the keypad was a deletion
     */
    public boolean awaitingDelete = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loop below reads all eight digitViews, so they must already be bound when the
        // superclass call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        for (int i = 0; i <= 7; i++) {
            // Starts every slot at the large 38sp size used for four-digit codes; onDigitClicked
            // shrinks them to 22sp once more than four digits are entered.
            digitViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
        }
        // initialize index pointer
        digitIndex = 0;
        // Clears any pending-delete state so the first digit goes into slot 0.
        awaitingDelete = false;
        return view;
    }

    @Override
    public void setupComponent() {
        // Wires the presenter by hand: the module wraps this fragment, the view comes from a
        // provider over BadgeValidationViewFactory, and the repository comes from the application
        // component.
        FragmentModule fragmentModule = new FragmentModule(this);
        AppComponent holder = Usher.SingletonHolder.INSTANCE.component;
        // Without an application component nothing can be wired, so this fails at once with a
        // NullPointerException.
        if (holder == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(holder, AppComponent.class);
        BadgeValidationPresenter.BadgeValidationView view =
                (BadgeValidationPresenter.BadgeValidationView) dagger.internal.DoubleCheck.provider(new BadgeValidationViewFactory(fragmentModule)).get();
        FetchRegionUseCase repository = holder.provideBadgeValidationRepository();
        // A null repository is rejected with a NullPointerException carrying this message.
        dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        presenter = new BadgeValidationPresenter(view, repository);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns whatever setupComponent stored, so it is null if setupComponent has not run
        // first.
        return presenter;
    }

    @Override
    public void bindViews(View view) {

        enterButton = (Button) view.findViewById(R.id.enter_btn);
        enterButton.setOnClickListener(this::onEnterClicked);
        // Slots are stored by position so the index arithmetic in the click handlers maps straight
        // to the screen.
        digitViews = new TextView[8];
        /**
         * First four digit views, always shown
         */
        digitViews[0] = (TextView) view.findViewById(R.id.digit1);
        digitViews[1] = (TextView) view.findViewById(R.id.digit2);
        digitViews[2] = (TextView) view.findViewById(R.id.digit3);
        digitViews[3] = (TextView) view.findViewById(R.id.digit4);

        /**
         * Last four digit views, shown once a fifth digit is entered
         */
        digitViews[4] = (TextView) view.findViewById(R.id.digit5);
        digitViews[5] = (TextView) view.findViewById(R.id.digit6);
        digitViews[6] = (TextView) view.findViewById(R.id.digit7);
        digitViews[7] = (TextView) view.findViewById(R.id.digit8);

        lineViews = new TextView[8];
        lineViews[0] = (TextView) view.findViewById(R.id.line1);
        lineViews[1] = (TextView) view.findViewById(R.id.line2);
        lineViews[2] = (TextView) view.findViewById(R.id.line3);
        lineViews[3] = (TextView) view.findViewById(R.id.line4);
        lineViews[4] = (TextView) view.findViewById(R.id.line5);
        lineViews[5] = (TextView) view.findViewById(R.id.line6);
        lineViews[6] = (TextView) view.findViewById(R.id.line7);
        lineViews[7] = (TextView) view.findViewById(R.id.line8);

        view.findViewById(R.id.delete_btn).setOnClickListener(this::onDeleteClicked);

        // number pad buttons
        view.findViewById(R.id.btn_num_0).setOnClickListener(this::onDigitClicked);
        view.findViewById(R.id.btn_num_1).setOnClickListener(this::onDigitClicked);
        view.findViewById(R.id.btn_num_2).setOnClickListener(this::onDigitClicked);
        view.findViewById(R.id.btn_num_3).setOnClickListener(this::onDigitClicked);
        view.findViewById(R.id.btn_num_4).setOnClickListener(this::onDigitClicked);
        view.findViewById(R.id.btn_num_5).setOnClickListener(this::onDigitClicked);
        view.findViewById(R.id.btn_num_6).setOnClickListener(this::onDigitClicked);
        view.findViewById(R.id.btn_num_7).setOnClickListener(this::onDigitClicked);
        view.findViewById(R.id.btn_num_8).setOnClickListener(this::onDigitClicked);
        view.findViewById(R.id.btn_num_9).setOnClickListener(this::onDigitClicked);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_usher_code_validation;
    }

    /**
     * Example: pressing 1, 2, 3, 4 and then Enter sends "1234"; empty slots add nothing, so a
     * four-digit code is four characters long.
     */
    public void onEnterClicked(View view) {
        digitIndex = 0;
        // Enter stays disabled until another four or eight digits are typed.
        enterButton.setEnabled(false);
        /**
         * Reset to original text size of every digit
         */
        resetDigitViews();
        awaitingDelete = false;

        // Reads all eight slots and blanks each one in the same pass, so the next entry starts
        // empty.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i <= 7; i++) {
            builder.append(digitViews[i].getText());
            digitViews[i].setText("");
        }
        presenter.validateCode(builder.toString());
    }

    /**
     * digitIndex normally points at the next empty slot. When awaitingDelete is set after an
     * earlier delete, it already points at the last filled slot, so it is not moved first.
     */
    public void onDeleteClicked(View view) {
        if (!awaitingDelete) {
            digitIndex--;
        }

        // Example: with nothing entered, the index drops from 0 to -1 and nothing is cleared; the
        // flag makes the next digit move it back to 0.
        if (digitIndex < 0) {
            if (!awaitingDelete) {
                awaitingDelete = true; // on next click, we delete current number
            }
            return;
        } else {
            // Keeps the index within the eight slots before it is used as an array index.
            digitIndex = Math.min(digitIndex, 7);
        }

        digitViews[digitIndex].setText("");
        awaitingDelete = true;

        // Leaves the index on the slot before the cleared one, which is what awaitingDelete
        // expects.
        digitIndex--;

        // Back to four or fewer digits, so slots 4 to 7 are hidden and the large text size
        // returns.
        if (digitIndex < 4) {
            resetDigitViews();
        }
        // Example: deleting the fifth digit leaves index 3, so Enter is enabled for the remaining
        // four; deleting the eighth leaves 6 and disables it.
        enterButton.setEnabled(digitIndex == 3 || digitIndex == 7);
    }

    public void onDigitClicked(View view) {

        String digit = (String) view.getTag();

        // After a delete the index sits on the last filled slot, so it steps forward to the free
        // one.
        if (awaitingDelete) {
            digitIndex++;
        }

        // All eight slots are full, so extra presses change nothing.
        if (digitIndex > 7) {
            return;
        }

        // The index is the slot about to be filled, so 3 and 7 mean this press completes a four-
        // or eight-digit code.
        if (digitIndex == 3 || digitIndex == 7) {
            enterButton.setEnabled(true);
        } else {
            enterButton.setEnabled(false);
        }

        // display the clicked digit
        // update text on current digit view
        digitViews[digitIndex].setText(String.valueOf(digit));

        awaitingDelete = false;

        // Now points at the next empty slot.
        digitIndex++;

        // once more than four digits are entered, shrink the text and show the last four digit views
        if (digitIndex > 4) {
            // Runs on every press from the fifth digit on and reapplies the same size and
            // visibility each time.
            for (int i = 0; i <= 7; i++) {
                digitViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

                if (i >= 4) {
                    digitViews[i].setVisibility(View.VISIBLE);
                    lineViews[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Restores the four-digit layout without changing any text; callers clear the slots
     * themselves.
     */
    public final void resetDigitViews() {
        for (int i = 0; i <= 7; i++) {
            digitViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);

            if (i >= 4) {
                digitViews[i].setVisibility(View.GONE);
                lineViews[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Carries this fragment into the view factory used by setupComponent.
     */
    public static class FragmentModule {
        public final BadgeCodeFragment fragment;

        public FragmentModule(BadgeCodeFragment fragment) {
            this.fragment = fragment;
        }
    }

    public interface CodeHost {
        int getCodeLength();
    }
}
