package app.usher.core.resources.generated;

/**
 * Styleable attribute ids, taken from the generated R.
 */
public final class Styleables {

    public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
    public static final int ExpandableTextView_trimLength = R.styleable.ExpandableTextView_trimLength;

}
