/*
 * Presenter with an empty view contract that only hands its view to BasePresenter.
 */
package com.ralrerix.usher;

public class DebugSettingsPresenter extends BasePresenter{

    public interface View extends PresenterView {
    }

    public DebugSettingsPresenter(View view) {
        super(view);
    }

}
