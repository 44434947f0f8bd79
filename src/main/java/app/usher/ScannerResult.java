/*
 * Immutable scan result made of an int type and a result object, with value-based equality and a
 * builder that rejects missing fields.
 */
package app.usher;

/**
 * Model for a scanner result. Contains the scanning result and type of the result.
 */
public final class ScannerResult extends CloudServerBuilderHolder {

  public final int type;
  public final Object result;
  /**
   * {@link #result} under the name the scan report loader reads.
   */
  public final Object value;

  public ScannerResult(int type, Object result) {
    this.type = type;
    this.result = result;
    // value and result refer to the same object.
    this.value = result;
  }

  @Override
  public boolean equals(Object o) {
    boolean equal = true;
    if (o == this) {
      return true;
    }
    if (o instanceof CloudServerBuilderHolder) {
      CloudServerBuilderHolder other = (CloudServerBuilderHolder) o;
      // Equality and hashing call result directly, relying on a non-null result as the builder
      // enforces.
      return type != ((ScannerResult) other).type || !result.equals(((ScannerResult) other).result) ? false : equal;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same mixing as the other value types: ((type ^ 1000003) * 1000003) ^ resultHash, with int
    // overflow wrapping.
    return (type ^ 0xf4243) * 1000003 ^ result.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("ScannerResultModel{type=").append(type).append(", result=").append(result).append("}")
        .toString();
  }

  public static final class ScannerResultBuilder
          extends CloudServerBuilderHolder.CloudServerBuilder {
    /**
     * Boxed so build can tell an unset type (null) from a type of 0.
     */
    public Integer type;
    public Object result;

    @Override
    public CloudServerBuilderHolder.CloudServerBuilder setCount(int count) {
      // setCount fills the type field.
      type = count;
      return this;
    }

    @Override
    public CloudServerBuilderHolder.CloudServerBuilder setValue(Object value) {
      // A null result is rejected at once, so build only reports result missing when setValue was
      // never called.
      if (value == null) {
        throw new NullPointerException("Null result");
      }
      result = value;
      return this;
    }

    @Override
    public CloudServerBuilderHolder build() {
      Integer type = this.type;
      String missing = "";
      // With neither field set, missing grows to " type" and then " type result", and the message
      // reads Missing required properties: type result.
      if (type == null) {
        missing = "" + " type";
      }
      if (result == null) {
        missing = missing + " result";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ScannerResult(this.type, result);
    }
  }
}
