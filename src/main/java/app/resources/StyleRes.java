package app.resources;

/**
 * Style ids, taken from the generated R.
 */
public final class StyleRes {

    public static final int dialog_fullscreen_style = R.style.dialog_fullscreen_style;

}
