package app.usher.text;

import android.content.Context;
import android.text.Html;

import java.util.Map;

/**
 * Fills the {key} placeholders of a template. A value put with Style.BOLD is wrapped in bold
 * markup: format() returns the filled text with that markup, build() returns it rendered.
 */
public class StringFormatter {

    public enum Style {
        BOLD
    }

    public String text;

    public StringFormatter(CharSequence template) {
        this.text = String.valueOf(template);
    }

    public static StringFormatter from(int resId, Context context) {
        return new StringFormatter(context.getString(resId));
    }

    public StringFormatter put(String key, Object value) {
        text = text.replace("{" + key + "}", String.valueOf(value));
        return this;
    }

    public StringFormatter put(String key, Object value, Style style) {
        return put(key, style == Style.BOLD ? "<b>" + value + "</b>" : value);
    }

    public StringFormatter putAll(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public String format() {
        return text;
    }

    public CharSequence build() {
        return Html.fromHtml(text);
    }

    /**
     * {@link #put(String, Object, Style)} under the name the widget configuration screen calls.
     */
    public StringFormatter addArgument(String key, Object value, Style style) {
        return put(key, value, style);
    }
}
