/*
 * Presenter built on the base presenter, handing null for both base constructor arguments.
 */
package com.ralrerix.usher;

public class AccessResourceConfirmationPresenter extends BasePresenter {

    protected AccessResourceConfirmationPresenter() {
        super(null, null);
    }

    @Override
    public void onLoad() {
        throw null;
    }
}
