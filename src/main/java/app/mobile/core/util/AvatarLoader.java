package app.mobile.core.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Drawables for avatars and dialog icons: a person's initials drawn over a background image, or a
 * plain drawable resource.
 */
public class AvatarLoader {

    protected AvatarLoader() {
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return loadDrawable(context, resId);
    }

    /**
     * The background resource with the initials centred on it; without initials, the background
     * alone.
     */
    public static Drawable createAvatarDrawable(Context context, String initials, int backgroundResId) {
        Drawable background = ContextCompat.getDrawable(context, backgroundResId);
        if (TextUtils.isEmpty(initials)) {
            return background;
        }
        return new InitialsDrawable(background, initials);
    }

    /**
     * createAvatarDrawable under the name the badge detail screen calls.
     */
    public static Drawable createInitialsDrawable(Context context, String initials, int backgroundResId) {
        return createAvatarDrawable(context, initials, backgroundResId);
    }

    /**
     * createAvatarDrawable under the name the inbox dialog calls.
     */
    public static Drawable createAvatar(Context context, String initials, int backgroundResId) {
        return createAvatarDrawable(context, initials, backgroundResId);
    }

    /**
     * The placeholder for a person without a photo: the initials of the full name over the
     * background.
     */
    public static Drawable createPlaceholder(Context context, String fullName, int backgroundResId) {
        return createAvatarDrawable(context, app.usher.AppHelper.initials(fullName), backgroundResId);
    }

    /**
     * Draws the background scaled to the bounds, then the text in white, centred, at 40% of the
     * smaller side.
     */
    public static final class InitialsDrawable extends Drawable {
        public final Drawable background;
        public final String text;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public InitialsDrawable(Drawable background, String text) {
            this.background = background;
            this.text = text;
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (background != null) {
                background.setBounds(bounds);
                background.draw(canvas);
            }
            paint.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.4f);
            float baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, bounds.exactCenterX(), baseline, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return background != null ? background.getIntrinsicWidth() : -1;
        }

        @Override
        public int getIntrinsicHeight() {
            return background != null ? background.getIntrinsicHeight() : -1;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            if (background != null) {
                background.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
