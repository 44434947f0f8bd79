package app.usher;

/**
 * Holds one BadgeModel reference, which callers may replace.
 */
public class ModelHolder {
  public BadgeModel mViewState;

  public ModelHolder(BadgeModel viewState) {
    mViewState = viewState;
  }

}
