/*
 * Holds the usher code text and QR image of a badge row, and renders QR content into a black and
 * white bitmap sized to the image view. BadgeDetailAdapter calls createQrBitmap off the main
 * thread and sets the result through BitmapConsumer.
 */
package app.badge.detail;

import static android.graphics.Color.BLACK;
import static android.graphics.Color.WHITE;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

import app.resources.ViewIds;

public class UsherCodeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to the adapter in onCreateViewHolder, and the bind step casts it back to reach
     * disposables.
     */
    public final QrCodeListener listener;
    public TextView usherCodeView;
    public ImageView qrCodeView;

    public UsherCodeViewHolder(View itemView, QrCodeListener listener) {
        super(itemView);
        this.listener = listener;

        usherCodeView = itemView.findViewById(ViewIds.tv_usher_code);
        qrCodeView = itemView.findViewById(ViewIds.iv_qr_code_view);
    }

    public Bitmap createQrBitmap(final String qrCode, final Long aLong) {
        int width = qrCodeView.getWidth();
        int height = qrCodeView.getHeight();

        Map<com.google.zxing.EncodeHintType, Object> hintMap = new HashMap<>();
        net.glxn.qrgen.core.image.ImageType imageFormat = net.glxn.qrgen.core.image.ImageType.PNG;
        com.google.zxing.common.BitMatrix result = null;
        QRCodeWriter writer = new QRCodeWriter();

        // A MARGIN of 0 asks the encoder for no quiet zone around the code.
        hintMap.put(com.google.zxing.EncodeHintType.MARGIN, 0);
        try {
           result = writer.encode(qrCode, com.google.zxing.BarcodeFormat.QR_CODE, width, height, hintMap);
            int w = result.getWidth();
            int h = result.getHeight();
            // Pixels are stored row by row. With w of 3, the module at x 1, y 2 lands at index 2 *
            // 3 + 1 = 7. Set modules become black and the rest white.
            int[] pixels = new int[w * h];
            for (int y=0;y<h;y++) {
                int offset = y * w;
                for (int x=0;x<w;x++) {
                    pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
                }
            }
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bm.setPixels(pixels, 0, w, 0, 0, w, h);
            return bm;
        } catch (WriterException iae) {
            throw new net.glxn.qrgen.core.exception.QRGenerationException(
                    "Failed to create QR image from text due to underlying exception", iae);
        }
    }

    /**
     * Declares no methods, and BadgeDetailAdapter implements it so the adapter can be passed in
     * here.
     */
    public interface QrCodeListener {
    }
}
