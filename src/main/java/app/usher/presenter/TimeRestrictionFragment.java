/*
 * Draws a 24-hour dial marking the time ranges of a restriction, with a hand and a "now" label at
 * the current time, and a sentence under it. onCreate captures the hosting activity as context,
 * onCreateView finds the container and text view, and onViewCreated does all the drawing. It sizes
 * two square bitmaps from the screen width, paints the dial with a green arc for each range in the
 * model's availableItemList, paints the hand on a second layer, and stacks both as ImageViews in
 * the container. The data comes from activityHolder, which must be a
 * BadgeRestrictionActivity.RestrictionPagerAdapter whose timeConditions is a TimeRestrictionModel.
 */
package app.usher.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrerix.usher.BadgeRestrictionActivity;

import androidx.fragment.app.Fragment;


import app.mobile.core.RestrictionCondition;
import app.usher.TimeRangeItem;
import app.usher.TimeRestrictionModel;

import app.mobile.core.resources.R;

import app.usher.text.StringFormatter;

import java.util.List;

public class TimeRestrictionFragment extends Fragment {
    /**
     * Set in onCreate to the hosting activity; onViewCreated uses it for colors and views.
     */
    public Context context;

    /**
     * Never assigned in this class; it must be set before onViewCreated, which casts it to the
     * pager adapter and fails otherwise.
     */
    public ConditionHolder activityHolder;

    public int badgeGreen;
    public int textColor;

    public int strokeWidth = 0;
    public int margin = 0;
    /**
     * These are pixel values filled in by onViewCreated from the screen width and stay zero until
     * then.
     */
    public int size = 0;
    /**
     * Built once and kept: on later view creations it is not recomputed, even if the size changes.
     */
    public RectF arcBounds;

    public RelativeLayout conditionContainer;
    public TextView contentText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_time_restriction, container, false);

        conditionContainer = rootView.findViewById(R.id.condition_container);
        contentText = rootView.findViewById(R.id.tv_content);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: on a 1080 px wide screen, size is 864, strokeWidth is 86 and margin is 138,
        // each truncated.
        size = (int) (displayMetrics.widthPixels * 0.8f);
        strokeWidth = (int) (size * 0.1f);
        margin = (int) (size * 0.16f);

        badgeGreen = androidx.core.content.ContextCompat.getColor(context, R.color.conditional_badge_green);
        textColor = androidx.core.content.ContextCompat.getColor(context, R.color.landing_text_color);


        // The bounds are inset by the margin plus half the stroke, so the stroke's outer edge sits
        // exactly margin from the bitmap edge. With the numbers above, the bounds run from 181 to
        // 683.
        if (arcBounds == null)
            arcBounds = new RectF(margin + strokeWidth / 2, margin + strokeWidth / 2,
                    size - margin - strokeWidth / 2, size - margin - strokeWidth / 2);

        // draw time
        RelativeLayout layout = conditionContainer;
        // Both ImageViews share one match-parent params object, so the hand layer lies exactly
        // over the dial.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        ImageView iv = new ImageView(context);
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // Cleared to fully transparent so only the strokes cover the layout behind.
            canvas.drawARGB(0, 0, 0, 0);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.WHITE);
            canvas.drawArc(arcBounds, -180, 360, false, paint);

            // draw restriction ranges; times are hhmm values on a 24h dial with midnight at the top
            paint.setColor(badgeGreen);
            List<? extends RestrictionCondition.Item> timeRangeList = ((TimeRestrictionModel) ((BadgeRestrictionActivity.RestrictionPagerAdapter) activityHolder).timeConditions).availableItemList;
            if (timeRangeList != null) {
                for (RestrictionCondition.Item timeRangeItem : timeRangeList) {
                    // The times are parsed from strings; a non-numeric value throws, and the
                    // Throwable catch then leaves the dial image empty.
                    int start = Integer.valueOf(((TimeRangeItem) timeRangeItem).startTime);
                    int end = Integer.valueOf(((TimeRangeItem) timeRangeItem).endTime);
                    // Each hhmm value becomes fractional hours (hh + mm/60), then degrees at 15
                    // per hour, minus 90 so midnight sits at the top. Example: 0930 to 1745 gives
                    // 9.5 h and 17.75 h, so the arc starts at 52.5 degrees and sweeps 123.75.
                    canvas.drawArc(arcBounds, ((start / 100) + (start % 100 * 1.0f / 60)) * 360 / 24 - 90, ((end / 100) + (end % 100 * 1.0f / 60) - ((start / 100) + (start % 100 * 1.0f / 60))) * 360 / 24, false, paint);
                }
            }

            // the following part is for label drawing
            paint.setColor(textColor);
            paint.setTextSize(margin / 3);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics metrics = paint.getFontMetrics();
            // This is the line height plus 2 px, used to push the 12pm label below its line and so
            // under the ring.
            int ascent = (int) Math.ceil(metrics.bottom - metrics.top) + 2;
            // A negative offset moves each label off its line away from the centre, because the
            // side paths run downward on the right and upward on the left.
            int offset = - margin / 5;
            // Each label path spans the full bitmap, so centre alignment puts the label at the
            // middle of that side.
            Path path1 = new Path();
            path1.moveTo(0, margin);
            path1.lineTo(size, margin);
            canvas.drawTextOnPath("12am", (path1), 0, offset, paint);
            Path path2 = new Path();
            path2.moveTo(size - margin, 0);
            path2.lineTo(size - margin, size);
            canvas.drawTextOnPath("6am", (path2), 0, offset, paint);
            Path path3 = new Path();
            path3.moveTo(0, size - margin);
            path3.lineTo(size, size - margin);
            canvas.drawTextOnPath("12pm", (path3), 0, ascent, paint);
            Path path4 = new Path();
            path4.moveTo(margin, size);
            path4.lineTo(margin, 0);
            canvas.drawTextOnPath("6pm", (path4), 0, offset, paint);

        } catch (Throwable e) {
            timber.log.Timber.e(e);
            bitmap = null;
        }
        iv.setImageBitmap(bitmap);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(layoutParams);
        layout.addView(iv);

        // draw "now" hand
        ImageView ivIndicator = new ImageView(context);
        Bitmap bitmap1 = null;
        try {
            bitmap1 = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap1);
            canvas.drawARGB(0, 0, 0, 0);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(app.usher.AppHelper.dpToPx(2, getActivity()));
            // Both values are distances from the centre. The hand starts 3 dp inside the ring's
            // inner edge and ends 3 dp past its outer edge.
            int startAngle = size / 2 - margin - strokeWidth - app.usher.AppHelper.dpToPx(3, getActivity());
            int endAngle = size / 2 - margin + app.usher.AppHelper.dpToPx(3, getActivity());
            // weight goes straight into cos and sin, so it is in radians, measured clockwise from
            // three o'clock because screen y grows downward.
            double weight = ((BadgeRestrictionActivity.RestrictionPagerAdapter) activityHolder).timeConditions.getWeight();
            float scale = ((BadgeRestrictionActivity.RestrictionPagerAdapter) activityHolder).timeConditions.getScale();
            canvas.drawLine(
                    (float)(startAngle * Math.cos(weight)) + size / 2,
                    (float)(startAngle * Math.sin(weight)) + size / 2,
                    (float)(endAngle * Math.cos(weight)) + size / 2,
                    (float)(endAngle * Math.sin(weight)) + size / 2, paint);

            // the following part is for label drawing
            paint.setColor(textColor);
            paint.setTextSize(margin * 0.3f);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);

            android.graphics.Path indicatorPath = new Path();
            Paint.FontMetrics metrics = paint.getFontMetrics();
            int descent = (int) Math.ceil(metrics.bottom - metrics.top) - app.usher.AppHelper.dpToPx(2, getActivity());

            // For scale strictly between 0 and 180 the label arc is drawn backwards from scale+40,
            // otherwise forwards from scale-40; either way it covers 80 degrees centred on scale.
            // Example: scale 90 gives an arc from 130 back to 50.
            if (scale > 0 && scale < 180) {
                indicatorPath.addArc(arcBounds, scale + 40, -80);
                canvas.drawTextOnPath(getString(R.string.now), (indicatorPath), 0, -strokeWidth * 3 / 4, paint);
            } else {
                indicatorPath.addArc(arcBounds, scale - 40, 80);
                canvas.drawTextOnPath(getString(R.string.now), (indicatorPath), 0, descent + strokeWidth / 2, paint);
            }
        } catch (OutOfMemoryError e) {
            timber.log.Timber.e(e);
            bitmap1 = null;
        }
        ivIndicator.setImageBitmap(bitmap1);
        ivIndicator.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivIndicator.setLayoutParams(layoutParams);
        layout.addView(ivIndicator);

        // When isActive is true, the all-day text is used; otherwise the model's
        // sessionDisplayValue is put into the template in bold.
        if (((BadgeRestrictionActivity.RestrictionPagerAdapter) activityHolder).timeConditions.isActive()) {
            contentText.setText(R.string.condition_time_des_all_day);
        } else {
            StringFormatter formatter = StringFormatter.from(R.string.condition_time_des, getActivity());
            formatter.put("restriction_detail", ((TimeRestrictionModel)((BadgeRestrictionActivity.RestrictionPagerAdapter) activityHolder).timeConditions).sessionDisplayValue, StringFormatter.Style.BOLD);
            contentText.setText(formatter.build());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    /**
     * A marker interface with no methods; only its cast to the pager adapter is ever used.
     */
    public interface ConditionHolder {
    }
}
