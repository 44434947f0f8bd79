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
     * A MaterialDialog.Builder whose flags, icon and button callbacks the caller sets as fields;
     * build() hands them to the material builder.
     */
    public static class Builder extends MaterialDialog.Builder {
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public Drawable icon;
        public boolean limitIconSize;
        public MaterialDialog.SingleButtonCallback onPositive;
        public MaterialDialog.SingleButtonCallback onNegative;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public MaterialDialog build() {
            cancelable(cancelable);
            canceledOnTouchOutside(canceledOnTouchOutside);
            if (icon != null) {
                icon(icon);
            }
            if (limitIconSize) {
                limitIconToDefaultSize();
            }
            if (onPositive != null) {
                onPositive(onPositive);
            }
            if (onNegative != null) {
                onNegative(onNegative);
            }
            return super.build();
        }
    }
}
