/*
 * Wraps a MaterialDialog.Builder. Titles, text and colours go straight to it through chained
 * calls, while the cancel flags, the icon and the button callbacks are kept in public fields and
 * applied only when build() runs. show() builds the dialog and displays it in one step. Fields
 * changed after build() do not reach a dialog that is already built.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The material dialog under the name the photo upload screen builds it by.
 */
public final class StyledDialog {

    private StyledDialog() {
    }

    /**
     * Holds a MaterialDialog.Builder; the flags, icon and button callbacks the caller sets as
     * fields, and build() hands them to the material builder.
     */
    public static class Builder {
        public final MaterialDialog.Builder builder;
        /**
         * Both cancel flags start true, so the dialog can be dismissed with back or with a tap
         * outside unless the caller clears them.
         */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public Drawable icon;
        public boolean limitIconSize;
        public MaterialDialog.SingleButtonCallback onPositive;
        public MaterialDialog.SingleButtonCallback onNegative;

        public Builder(Context context) {
            builder = new MaterialDialog.Builder(context);
        }

        public Builder title(int titleRes) {
            builder.title(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            builder.content(contentRes);
            return this;
        }

        public Builder positiveText(int positiveRes) {
            builder.positiveText(positiveRes);
            return this;
        }

        public Builder positiveColor(int color) {
            builder.positiveColor(color);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            builder.negativeText(negativeRes);
            return this;
        }

        public Builder negativeColor(int color) {
            builder.negativeColor(color);
            return this;
        }

        /**
         * A null icon, null callbacks and a false limitIconSize are skipped, which leaves the
         * material builder's own settings as they were; the two cancel flags are applied on every
         * call.
         */
        public MaterialDialog build() {
            builder.cancelable(cancelable);
            builder.canceledOnTouchOutside(canceledOnTouchOutside);
            if (icon != null) {
                builder.icon(icon);
            }
            if (limitIconSize) {
                builder.limitIconToDefaultSize();
            }
            if (onPositive != null) {
                builder.onPositive(onPositive);
            }
            if (onNegative != null) {
                builder.onNegative(onNegative);
            }
            return builder.build();
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
