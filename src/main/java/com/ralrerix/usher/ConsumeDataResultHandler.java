/*
 * Receives the UsherDataLoader result and picks the next step by message type: scan directly,
 * confirm the upload first, validate the raw content, or submit through the view model. It records
 * the message on the view before branching, so later view queries see it. Unknown types throw
 * RuntimeException.
 */
package com.ralrerix.usher;

import app.usher.BadgeItem;
import app.usher.BadgeMessage;
import app.usher.ConsumeCallback;
import app.usher.ConsumeDataCallback;
import app.usher.ItemListLoader;

public class ConsumeDataResultHandler extends BasePresenter.SingleCallback {

        public final ConsumeDataPresenter presenter;

        public ConsumeDataResultHandler(ConsumeDataPresenter presenter) {
            // SingleCallback is an inner class of BasePresenter, so the presenter is passed as its
            // enclosing instance.
            presenter.super();
            this.presenter = presenter;
        }


        @Override
        public void onSuccess(Object entity) {
            BadgeItem message = (BadgeItem) entity;

            presenter.view.setPendingRequest(message);

            BadgeMessage r = (BadgeMessage) message;

            switch (r.type) {
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                    presenter.scanNow();
                    break;
                // Type 101 asks for the user's consent before uploading when the message requires
                // it; pressing OK on the confirmation screen then starts the scan.
                case 101:
                    if (r.requirePermissionToUploadScannedData) {
                        presenter.view.showSaveConfirmation(r.rawContent);
                    } else {
                        presenter.scanNow();
                    }
                    break;
                case 1001:
                case 1002:
                case 1003: {
                    ItemListLoader validator = presenter.validator;
                    validator.rawContent = r.rawContent;
                    validator.execute(new ConsumeDataCallback(presenter));
                    break;
                }
                case 1000001:
                case 1000002:
                    // Example: a message with badge id Integer.MIN_VALUE and a selected badge 42
                    // yields a request with badge 42. If the message already has an id, or no
                    // badge was selected, the message is used as is. The permission flags are
                    // applied in both cases.
                    presenter.submitter.request = (r.badgeId == Integer.MIN_VALUE && presenter.view.getBadgeId() != Integer.MIN_VALUE
                            ? message.withBadgeId(presenter.view.getBadgeId()) : message)
                            .withPermission(presenter.view.isPermissionGranted(), presenter.view.isPermissionGrantedForever());
                    presenter.submitter.execute(new ConsumeCallback(presenter, message));
                    break;
                default:
                     throw new RuntimeException("Not supported");
            }
        }
    }
