/*
 * Receives the bitmap emitted by the QR render that BadgeDetailAdapter starts and, on the main
 * thread where that chain observes, places it in the holder's QR image view.
 */
package app.badge.detail;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

public final class BitmapConsumer implements Consumer {
    private final UsherCodeViewHolder holder;

    public BitmapConsumer(UsherCodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object obj) {
        UsherCodeViewHolder holder = this.holder;
        Bitmap bitmap = (Bitmap) obj;
        holder.qrCodeView.setImageBitmap(bitmap);
    }
}
