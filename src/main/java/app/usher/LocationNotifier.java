/*
 * Builds a selection from a code, a forced flag and any version stored for that code, then passes
 * it to the marker's saveToken. update is simply another entry point to updateLocation.
 */
package app.usher;

public class LocationNotifier {
  public final AppMarker dispatcher;
  public final VersionMetaLoader store;

  public LocationNotifier(AppMarker marker, VersionMetaLoader loader) {
    dispatcher = marker;
    store = loader;
  }

  /**
   * Saves a token for the server URL with its meta version, as updateLocation does.
   */
  public void update(String serverUrl, boolean selected) {
    updateLocation(serverUrl, selected);
  }

  public void updateLocation(String str, boolean isFlag) {
    SortOrder sortOrder = this.store.loadVersion(str);
    Selection.SelectionBuilder selectionBuilder = Selection.newBuilder();
    selectionBuilder.setCode(str);
    selectionBuilder.setForced(isFlag);
    // When no version is stored for the code, the builder's appVersion keeps its default.
    if (sortOrder != null) {
      ((SelectionImpl.Builder) selectionBuilder).appVersion = sortOrder;
    }
    AppMarker marker = this.dispatcher;
    Selection selection = selectionBuilder.build();
    marker.saveToken(selection);
  }
}
