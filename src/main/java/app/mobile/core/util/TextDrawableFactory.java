package app.mobile.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The placeholder avatar of a person without a photo: the name's initials over a background image.
 */
public final class TextDrawableFactory {

    private TextDrawableFactory() {
    }

    public static Drawable create(Context context, String initials, int backgroundResId) {
        return AvatarLoader.createAvatarDrawable(context, initials, backgroundResId);
    }
}
