package app.usher;

public class ItemSelectionListener implements ConfigMarker2, ScanLogWriter {
  public final DataSource settings;
  public final BadgeMarker cache;

  public ItemSelectionListener(BadgeMarker cache, DataSource settings) {
    this.cache = cache;
    this.settings = settings;
  }

  /**
   * The record is keyed by the hash code of the current access token's value, so each token's data
   * sits under its own key.
   */
  public void onDataChanged(BeaconAttributes userInformation) {
    ((EncryptedRecordStore) this.cache).insertRecord(((ServerConfig2) ((ServerTokenRepository) this.settings).getCurrentToken()).token.hashCode(), userInformation);
  }
}
