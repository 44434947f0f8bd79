/*
 * Observer that puts a badge code string on the presenter's BadgeCardFragment view and sends
 * errors to that view. Each code sets the visible text and also a content description built from a
 * string template, so screen readers hear the code inside a full sentence.
 */
package app.usher;

import android.widget.TextView;

import app.usher.text.StringFormatter;
import app.usher.resources.R;
import com.ralrerix.usher.BadgePresenter;

public class BadgeCodeBinder extends ErrorObserver<String> {
    public final BadgePresenter presenter;

    public BadgeCodeBinder(BadgePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        // The presenter's view must be a BadgeCardFragment, or the cast throws ClassCastException.
        BadgeCardFragment view = (BadgeCardFragment) presenter.view;
        view.usherCodeText.setText(s);
        TextView codeText = view.usherCodeText;
        StringFormatter formatter = StringFormatter.from(R.string.ralrerix_badge_code_template, view.getContext());
        // Fills the template's badge_code placeholder with the same string that is shown on
        // screen.
        formatter.put("badge_code", s);
        codeText.setContentDescription(formatter.format());
    }

    @Override
    public void onUsherError(ErrorCodeException error) {
        presenter.view.showError(error);
    }

    @Override
    public void onComplete() {

    }
}
