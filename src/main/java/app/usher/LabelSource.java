/*
 * Abstract source of a single text label that subclasses supply through getLabel.
 */
package app.usher;

public abstract class LabelSource {
    public abstract String getLabel();
}
