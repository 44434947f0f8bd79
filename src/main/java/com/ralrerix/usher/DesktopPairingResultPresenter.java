/*
 * Shows whether a desktop pairing succeeded. onLoad reads the pairing notification from the
 * fragment's host, copies its tag code and badge id into the PairStatusTask as key and session,
 * and attaches a callback. The Boolean result is then drawn by showPairingResult. The view is cast
 * to DesktopPairingResultFragment throughout, so the presenter works only with that fragment.
 */
package com.ralrerix.usher;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import app.usher.DesktopPairingResultFragment;
import app.usher.NotificationPayload;
import app.usher.PairStatusTask;
import app.usher.PushNotificationEntity;
import app.usher.ErrorCodeException;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.StringIds;

public class DesktopPairingResultPresenter extends BasePresenter {
    public final View2 view;
    public final PairStatusTask router;

    public class PairingResultCallback extends SingleCallback {
        public PairingResultCallback() {
            super();
        }

        @Override
        public void onSuccess(Object result) {
            Boolean isSuccess = (Boolean)result;
            showPairingResult(isSuccess);
        }

        @Override
        public void onFailure(ErrorCodeException e) {}
    }

    /**
     * true starts the success animation on the icon and sets a green title with the success texts;
     * false sets a red title with the failure texts and leaves the icon unchanged.
     */
    public final void showPairingResult(Boolean status) {
        if(status==true){
            DesktopPairingResultFragment fragment=(DesktopPairingResultFragment)view;
            AnimationDrawable animationDrawable;
            fragment.iconView.setImageResource(DrawableRes.animation_pair_success);
            Drawable drawable=fragment.iconView.getDrawable();
            // The cast requires animation_pair_success to be an animation drawable; start then
            // begins playback.
            animationDrawable=(AnimationDrawable)drawable;
            animationDrawable.start();

            Resources resources=fragment.getResources();
            int color=resources.getColor(ColorRes.beacon_button_green);
            fragment.titleView.setTextColor(color);
            fragment.titleView.setText(StringIds.desktop_pairing_confirm_title_success);
            fragment.messageView.setText(StringIds.desktop_pairing_confirm_message_success);
        }
        else {
            DesktopPairingResultFragment fragment = (DesktopPairingResultFragment)view;
            Resources resources = fragment.getResources();
            int color = resources.getColor(ColorRes.red);
            fragment.titleView.setTextColor(color);

            fragment.titleView.setText(StringIds.desktop_pairing_confirm_title_failure);
            fragment.messageView.setText(StringIds.dialog_content_desktop_pairing_failure);
        }
    }
    public DesktopPairingResultPresenter(View2 view, PairStatusTask router) {
        super(view, router);
        this.router = router;
        this.view=view;
    }

    @Override
    public void onLoad(){
        DesktopPairingResultFragment fragment=(DesktopPairingResultFragment)view;
        NotificationPayload payload=fragment.getPairingHost().getNotification();
        PairStatusTask task=router;
        // The payload must be a PushNotificationEntity; tagCode becomes the pair key and badgeId
        // the session id.
        PushNotificationEntity entity=(PushNotificationEntity)payload;
        String pairKey=entity.tagCode;
        int sessionId=entity.badgeId;
        task.pairKey=pairKey;
        task.sessionId=sessionId;

        task.attach(new PairingResultCallback());
    }

    public interface View2 extends PresenterView {
    }

    /**
     * The view as the result fragment implements it.
     */
    public interface ResultView extends View2 {
    }
}
