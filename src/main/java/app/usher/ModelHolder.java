package app.usher;

/**
 * Holds one data remover reference, which callers may replace.
 */
public class ModelHolder {
  public ConfigMarker mViewState;

  public ModelHolder(ConfigMarker viewState) {
    mViewState = viewState;
  }

}
