/*
 * Gson model exposing one integer read from the totpCodeLength JSON key.
 */
package app.usher;

import com.google.gson.annotations.SerializedName;

// totp截取长度
public abstract class TotpConfig {
  @SerializedName("totpCodeLength")
  public abstract int getTotpCodeLength();
}
