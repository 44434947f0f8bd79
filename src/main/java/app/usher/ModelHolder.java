/*
 * Holds one view-state object in a public, reassignable field.
 */
package app.usher;

public class ModelHolder {
  public ConfigMarker mViewState;

  public ModelHolder(ConfigMarker viewState) {
    mViewState = viewState;
  }

}
