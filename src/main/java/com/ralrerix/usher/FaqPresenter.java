/*
 * Gives the FAQ screen a presenter that adds nothing to BasePresenter except the FaqView type.
 */
package com.ralrerix.usher;

public class FaqPresenter extends BasePresenter {
    public FaqPresenter(FaqView view) {
        super(view);
    }

    public interface FaqView extends PresenterView {
    }
}
