/*
 * Another base-presenter subclass that passes null for both constructor arguments.
 */
package com.ralrerix.usher;

public class AccessResourcePresenter extends BasePresenter {

    protected AccessResourcePresenter() {
        super(null, null);
    }

    @Override
    public void onLoad() {
        throw null;
    }
}
