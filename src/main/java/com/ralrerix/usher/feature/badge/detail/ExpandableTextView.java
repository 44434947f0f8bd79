/*
 * Shows a text cut to a trim length with a See More label appended, and switches between the cut
 * and full text on each click. setText and setTrimLength both rebuild the cut copy, then redraw
 * through updateText.
 */
package com.ralrerix.usher.feature.badge.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.usher.core.resources.generated.Styleables;

// Custom TextView to hold a long text to be trimmed off, shown with a see more link,
// and with bounded length
public class ExpandableTextView extends AppCompatTextView {

    public CharSequence displayText;    // trimmed text
    public CharSequence originalText;
    public TextView.BufferType bufferType;

    /**
     * While true, the cut displayText is shown; a click flips it to originalText.
     */
    public boolean expanded = true;
    public int trimLength;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.ExpandableTextView);
        trimLength = ta.getInt(Styleables.ExpandableTextView_trimLength, 200);
        ta.recycle();
        // Rebuilds displayText with the length just read, so text set earlier is cut with it too.
        setTrimLength(trimLength);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                updateText();
            }
        });
    }

    private CharSequence getDisplayableText() {
        return expanded ? displayText : originalText;
    }

    public final CharSequence buildTrimmedText() {
        if ((originalText != null) && (trimLength > 0) && (originalText.length() > trimLength)) {
            // Keeps the first trimLength - 10 characters, so the default 200 leaves 190 before the
            // ellipsis and label.
            return new SpannableStringBuilder(originalText, 0, trimLength - 10).append("...")
                    .append(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                            Html.fromHtml("<font color=#000000>See More</font>", Html.FROM_HTML_MODE_LEGACY) :
                            Html.fromHtml("<font color=#000000>See More</font>"));
        } else {
            return originalText;
        }
    }

    public final void updateText() {
        // Calls the superclass setter so the override below does not replace originalText with the
        // cut copy.
        super.setText(getDisplayableText(), bufferType);
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    public int getTrimLength() {
        return trimLength;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Stored before buildTrimmedText, which reads it.
        originalText = text;
        displayText = buildTrimmedText();
        bufferType = type;
        updateText();
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        displayText = buildTrimmedText();
        updateText();
    }
}
