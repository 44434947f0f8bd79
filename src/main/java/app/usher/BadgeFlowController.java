/*
 * Drives a badge sign-in flow on top of a PresenterActivity: handleError turns an
 * ErrorCodeException's code into a dialog or a child activity, and onActivityResult turns those
 * activities' results into calls on a FlowNavigator. Child activities are started for result with
 * request code 11 for badge login, 13 for the password hint and 14 for the badge picker, so the
 * host must pass its results here for the flow to continue. Each dialog built here can't be
 * dismissed by back or an outside touch, so it ends only through its positive button.
 */
package app.usher;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import app.usher.presenter.PresenterActivity;
import app.resources.ColorRes;
import app.resources.StringIds;
import app.usher.util.SessionPreferences;
import com.ralrerix.usher.BadgePickerActivity;
import com.ralrerix.usher.LegacyComputerLoginUpdatePasswordHintActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeRecoveryRequestActivity;
import com.ralrerix.usher.feature.action.consumer.ShowInvalidCodeActivity;
import com.afollestad.materialdialogs.MaterialDialog;

public class BadgeFlowController {
   /**
    * Host used to start every child activity, to build dialogs and to show unhandled errors.
    */
   public final PresenterActivity activity;
   /**
    * Receives the outcome of each step: cancel, chosen badge, successful login or end of flow.
    */
   public final BadgeFlowController.FlowNavigator navigator;

   public BadgeFlowController(PresenterActivity activity, BadgeFlowController.FlowNavigator navigator) {
      this.activity = activity;
      this.navigator = navigator;
   }

   /**
    * Used only to read the primary color for dialog buttons.
    */
   public final Resources getResources() {
      return this.activity.getResources();
   }

   /**
    * Returns true when the request code is 11, 13 or 14 and the result was consumed, false for any
    * other code so the host can handle it. A result of -1 (Activity.RESULT_OK) moves the flow on;
    * any other result, including a cancel, calls onCancelled.
    */
   public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == 11) {
         if (resultCode == -1) {
            this.navigator.onLoggedIn();
         } else {
            this.navigator.onCancelled();
         }
      } else if (requestCode == 13) {
         if (resultCode == -1) {
            // A successful password hint leads on to badge login with the org id read back from
            // its result, so the flow returns here as request 11.
            this.startBadgeLogin(LegacyComputerLoginUpdatePasswordHintActivity.getOrgIdFromIntent(data));
         } else {
            this.navigator.onCancelled();
         }
      } else {
         if (requestCode != 14) {
            return false;
         }

         if (resultCode == -1) {
            this.navigator.selectBadge(BadgePickerActivity.getSelectedBadgeId(data));
         } else {
            this.navigator.onCancelled();
         }
      }

      return true;
   }

   /**
    * Codes with their own handling are 9998, 10002 to 10006, 10008, 10010, 10012, 10019, 10032 and
    * 10035; any other code goes to the host's showError.
    */
   public void handleError(ErrorCodeException error) {
      int code = error.code;
      if (code != 9998) {
         if (code != 10008) {
            if (code != 10010) {
               if (code == 10012) {
                  MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
                  builder.cancelable(false);
                  builder.canceledOnTouchOutside(false);
                  builder.title(StringIds.error_title_602);
                  builder.content(StringIds.error_message_602);
                  builder.positiveText(StringIds.ok);
                  builder.positiveColor(this.getResources().getColor(ColorRes.color_primary));
                  builder.onPositive((dialog, which) -> {
                     this.navigator.onCancelled();
                  });
                  builder.show();
                  return;
               }

               if (code == 10019) {
                  // The message must hold a decimal org id, such as "42" giving 42; any other text
                  // makes Integer.valueOf throw NumberFormatException.
                  int orgId = Integer.valueOf(error.getMessage());
                  this.activity.startActivityForResult(LegacyComputerLoginUpdatePasswordHintActivity.createIntent(this.activity, orgId), 13);
                  return;
               }

               if (code == 10032) {
                  MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
                  builder.cancelable(false);
                  builder.canceledOnTouchOutside(false);
                  builder.content(StringIds.dialog_content_server_configured);
                  builder.positiveText(StringIds.ok);
                  builder.positiveColor(this.getResources().getColor(ColorRes.color_primary));
                  builder.onPositive((dialog, which) -> {
                     this.navigator.onCancelled();
                  });
                  builder.show();
                  return;
               }

               // Code 10035 skips the switch and shares the invalid-code path with 10010.
               if (code != 10035) {
                  switch(code) {
                  case 10002:
                     this.showNoBadgesDialog();
                     return;
                  case 10003: {
                     MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
                     builder.cancelable(false);
                     builder.canceledOnTouchOutside(false);
                     builder.content(StringIds.dialog_content_no_badge_configured);
                     builder.positiveText(StringIds.ok);
                     builder.positiveColor(this.getResources().getColor(ColorRes.color_primary));
                     builder.onPositive((dialog, which) -> {
                        this.navigator.onCancelled();
                     });
                     builder.show();
                     return;
                  }
                  case 10004: {
                     MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
                     builder.cancelable(false);
                     builder.canceledOnTouchOutside(false);
                     builder.content(StringIds.dialog_content_no_valid_server);
                     builder.positiveText(StringIds.ok);
                     builder.positiveColor(this.getResources().getColor(ColorRes.color_primary));
                     builder.onPositive((dialog, which) -> {
                        this.navigator.onCancelled();
                     });
                     builder.show();
                     return;
                  }
                  case 10005: {
                     MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
                     builder.cancelable(false);
                     builder.canceledOnTouchOutside(false);
                     builder.content(StringIds.no_admin_badge_message);
                     builder.positiveText(StringIds.ok);
                     builder.positiveColor(this.getResources().getColor(ColorRes.color_primary));
                     builder.onPositive((dialog, which) -> {
                        this.navigator.onCancelled();
                     });
                     builder.show();
                     return;
                  }
                  // The message is passed to the picker unchanged, and the chosen badge id comes
                  // back through request 14.
                  case 10006:
                     String message = error.getMessage();
                     this.activity.startActivityForResult(BadgePickerActivity.createIntent(this.activity, message), 14);
                     return;
                  default:
                     this.activity.showError(error);
                     return;
                  }
               }
            }

            // codes 10010 and 10035: the code was rejected
            Activity activity = this.activity;
            activity.startActivity(ShowInvalidCodeActivity.createIntent(activity));
            // The invalid-code flag is stored as false right after the screen starts, and the flow
            // is then finished rather than cancelled.
            SessionPreferences.setInvalidCodeShown(this.activity, false);
            this.navigator.finishFlow();
            return;
         }

         // Reached only for code 10008, which must come as a ServiceStatusException whose response
         // is an OrgBasicEntity, or the casts throw ClassCastException. requireLogin decides
         // between badge login for that org and the no-badges dialog.
         OrgBasicEntity noauthOrgBasicEntity = (OrgBasicEntity)((ServiceStatusException)error).response;
         if (noauthOrgBasicEntity.requireLogin) {
            this.startBadgeLogin(noauthOrgBasicEntity.orgId);
         } else {
            this.showNoBadgesDialog();
         }

         return;
      }

      // Reached only for code 9998, which is handled the same way as 10019.
      int orgId = Integer.valueOf(error.getMessage());
      this.activity.startActivityForResult(LegacyComputerLoginUpdatePasswordHintActivity.createIntent(this.activity, orgId), 13);
   }

   /**
    * Shared by code 10002 and by 10008 when no login is required. Its button first opens the
    * recovery request screen and then cancels the flow.
    */
   public final void showNoBadgesDialog() {
      MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
      builder.cancelable(false);
      builder.canceledOnTouchOutside(false);
      builder.content(StringIds.dialog_content_no_badges);
      builder.positiveText(StringIds.ok);
      builder.positiveColor(this.getResources().getColor(ColorRes.color_primary));
      builder.onPositive((dialog, which) -> {
         this.activity.startActivity(BadgeRecoveryRequestActivity.createIntent(this.activity));
         this.navigator.onCancelled();
      });
      builder.show();
   }

   /**
    * The result comes back as request 11, where RESULT_OK calls onLoggedIn and anything else calls
    * onCancelled.
    */
   public final void startBadgeLogin(int orgId) {
      this.activity.startActivityForResult(BadgeLoginActivity.createIntent(this.activity, orgId), 11);
   }

   /**
    * In this controller, onCancelled follows any non-OK result and each dialog's button.
    * selectBadge receives the picker's badge id, onLoggedIn follows a successful login, and
    * finishFlow follows the invalid-code screen.
    */
   public interface FlowNavigator {
      void onCancelled();

      void selectBadge(int badgeId);

      void onLoggedIn();

      void finishFlow();

      /**
       * finishFlow under the name the data consumer ends its flow by.
       */
      default void finish2() {
         // Delegates with no extra work, so an implementation only needs to provide finishFlow.
         finishFlow();
      }
   }
}
