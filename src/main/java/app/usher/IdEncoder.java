/*
 * Encodes a long id as eight characters, each picked from a pattern by one base-118 digit.
 */
package app.usher;

public class IdEncoder {
  private static final String MATE_PATTERN = "";

  public String encodeValue(long id) {
    long _id = id | 0x18000000L | 0x40000000L | 0x20000000000000L;
    StringBuilder sb = new StringBuilder(8);
    // Digits are taken least significant first; any digits beyond the eighth are dropped.
    for (int i = 0; i < 8; i++) {
      sb.append(MATE_PATTERN.charAt(Integer.parseInt(_id >= 118L ? String.valueOf(_id % 118L) : String.valueOf(_id))));
      _id /= 118L;
    }
    return sb.toString();
  }

  public String encodeId(long id) {
    return encodeValue(id);
  }
}
