/*
 * On load, this presenter copies an integer from the view into the task and attaches a callback.
 * The callback casts the success item to PasswordHint and shows it through the view.
 */
package com.ralrerix.usher;

import app.usher.OrgDetailsTask;
import app.usher.PasswordHint;

public class UpdatePasswordHintPresenter extends BasePresenter {
    public final UpdatePasswordHintView view;
    public final OrgDetailsTask model;

    public UpdatePasswordHintPresenter(UpdatePasswordHintView view, OrgDetailsTask model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void onLoad() {
        // orgId is assigned before attach, so the task already holds the value when the callback
        // is attached.
        model.orgId = view.getHintLength();
        model.attach(new PasswordHintCallback());
    }

    public interface UpdatePasswordHintView extends PresenterView {
        void showPasswordHint(PasswordHint hint);

        int getHintLength();
    }

    public class PasswordHintCallback extends SingleCallback {
        @Override
        public void onSuccess(Object item) {
            // A success item that is not a PasswordHint throws ClassCastException here.
            PasswordHint hint = (PasswordHint) item;
            view.showPasswordHint(hint);
        }
    }
}
