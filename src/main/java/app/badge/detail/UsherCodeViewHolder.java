package app.badge.detail;

import static android.graphics.Color.BLACK;
import static android.graphics.Color.WHITE;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import f.h.f.s_2;
import f.h.f.z.b;

import java.util.HashMap;
import java.util.Map;

import app.resources.ViewIds;

public class UsherCodeViewHolder extends RecyclerView.ViewHolder {
    public final QrCodeListener listener;
    public TextView usherCodeView;
    public ImageView qrCodeView;

    public UsherCodeViewHolder(View itemView, QrCodeListener listener) {
        super(itemView);
        this.listener = listener;

        usherCodeView = itemView.findViewById(ViewIds.tv_usher_code);
        qrCodeView = itemView.findViewById(ViewIds.iv_qr_code_view);
    }

    /**
     * Renders qrCode as a black-and-white bitmap sized from the image view's current width and
     * height.
     */
    public Bitmap createQrBitmap(final String qrCode, final Long aLong) {
        int width = qrCodeView.getWidth();
        int height = qrCodeView.getHeight();

        Map<f.h.f.f_2, Object> hintMap = new HashMap<>();
        m.a.a.a.b.a imageFormat = m.a.a.a.b.a.PNG;
        f.h.f.u.b result = null;
        b writer = new b();

        // Asks the writer for a zero margin around the code.
        hintMap.put(f.h.f.f_2.MARGIN, 0);
        try {
           result = writer.a(qrCode, f.h.f.a.QR_CODE, width, height, hintMap);
            int w = result.c;
            int h = result.d;
            // Pixels are row-major with stride w; with w = 25, cell (3, 2) lands at 2 * 25 + 3 =
            // 53.
            int[] pixels = new int[w * h];
            for (int y=0;y<h;y++) {
                int offset = y * w;
                for (int x=0;x<w;x++) {
                    pixels[offset + x] = result.b(x, y) ? BLACK : WHITE;
                }
            }
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bm.setPixels(pixels, 0, w, 0, 0, w, h);
            return bm;
        } catch (s_2 iae) {
            throw new m.a.a.a.a.a(
                    "Failed to create QR image from text due to underlying exception", iae);
        }
    }

    /**
     * Marker type with no methods; BadgeDetailAdapter implements it and casts it back when
     * binding.
     */
    public interface QrCodeListener {
    }
}
