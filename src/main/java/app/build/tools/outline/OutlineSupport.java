package app.build.tools.outline;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Shared tail of the app's dialogs: colours the positive button and shows the dialog.
 */
public final class OutlineSupport {

    public static MaterialDialog setDialogTheme(Context context, int colorRes, MaterialDialog.Builder builder) {
        builder.positiveColor(context.getResources().getColor(colorRes));
        return builder.show();
    }
}
