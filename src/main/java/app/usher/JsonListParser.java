/*
 * Turns JSON array strings into typed lists with Gson, where each parse builds an anonymous
 * TypeToken so the generic element type survives erasure.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class JsonListParser {
  public final Gson gson;

  public List<BeaconRecord> parseBeaconRecords(String string) {
    Type type = new TypeToken<List<BeaconRecord>>() {}.getType();
    // A null string returns null without reaching Gson.
    return string == null ? null : gson.fromJson(string, type);
  }

  public List<CacheItem> parseCacheItems(String json) {
    Type type = new TypeToken<List<CacheItem>>() {}.getType();
    return gson.fromJson(json, type);
  }

  /**
   * fromJson and parseKeys only delegate to parseCacheItems, and parseCacheItemEntries repeats the
   * same parse inline.
   */
  public List<CacheItem> fromJson(String json) {
    return parseCacheItems(json);
  }

  public List<CacheItem> parseKeys(String json) {
    return parseCacheItems(json);
  }

  public List<CacheItem> parseCacheItemEntries(String string) {
    Type type = new TypeToken<List<CacheItem>>() {}.getType();
    return gson.fromJson(string, type);
  }

  public JsonListParser(Gson gson) {
    this.gson = gson;
  }
}
