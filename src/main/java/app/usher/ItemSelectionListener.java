package app.usher;

public class ItemSelectionListener extends UrlSettingRepository implements ConfigMarker2, ScanLogWriter {
  public final DataSource settings;
  public final BadgeMarker cache;

  public ItemSelectionListener(BadgeMarker cache, DataSource settings) {
    super(settings, (EncryptedRecordStore) cache);
    this.cache = cache;
    this.settings = settings;
  }

  /**
   * The record is keyed by the hash code of the current access token's value, so each token's data
   * sits under its own key.
   */
  public void onDataChanged(BeaconAttributes userInformation) {
    // The token's value is its server URL: the history loader and the clearing find the rows by the
    // same hash.
    ((EncryptedRecordStore) this.cache).insertRecord(((ServerConfig2) ((ServerTokenRepository) this.settings).getCurrentToken()).serverUrl.hashCode(), userInformation);
  }
}
