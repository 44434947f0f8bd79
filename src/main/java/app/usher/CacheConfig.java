/*
 * The nested builder is the only contract: setLimit takes an int and returns the builder for
 * chaining, and build produces the configuration.
 */
package app.usher;

/**
 * Cache configuration, created through {@link CacheConfigBuilder}.
 */
public abstract class CacheConfig extends EntryRecordData implements CacheRecord {

  public CacheConfig() {
  }

  public abstract static class CacheConfigBuilder {
    public abstract CacheConfigBuilder setLimit(int threshold);
    public abstract CacheConfig build();
  }

}
