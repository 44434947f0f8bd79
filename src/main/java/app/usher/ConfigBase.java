/*
 * Adds no behaviour: its constructor passes two strings, two longs and four ints unchanged to
 * UsherCodeTotpCodeSeed.
 */
package app.usher;

public abstract class ConfigBase extends UsherCodeTotpCodeSeed {
  public ConfigBase(String paramString1, String paramString2, long paramLong1, long paramLong2, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
      super(paramString1, paramString2, paramLong1, paramLong2, paramInt1, paramInt2, paramInt3, paramInt4);
  }
}
