/*
 * An immutable result of badge recovery: session tokens, the device's name and id, the user id, a
 * discovery id, and three badge lists (badges at their limit, badges that need auth, and badges
 * that do not). The constructor sets every field, and deviceId() and userId() return two of them
 * under the JSON names "device_id" and "userId". equals and hashCode use the nine constructor
 * values, so two beans with the same recovery data are equal.
 */
package app.usher;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class BadgeRecoveryBean extends DeviceUserInfo {
   public final String accessToken;
   public final String refreshToken;
   public final String deviceName;
   public final int deviceId;
   /**
    * Badges reported as having reached their limit; it is the same list object as
    * reachLimitBadges.
    */
   public final List<BaseEntity2> badgeReachedLimit;
   /**
    * badgeReachedLimit under the name the adapter writes "reach_limit_badges" from.
    */
   public final List<BaseEntity2> reachLimitBadges;
   public final List<BaseRecord> badgesAuth;
   public final List<BaseRecord> badgesNoauth;
   public final String discoveryId;
   public final int userId;

   public BadgeRecoveryBean(String accessToken, String refreshToken, String deviceName, int deviceId, List<BaseEntity2> badgeReachedLimit, List<BaseRecord> badgesAuth, List<BaseRecord> badgesNoauth, String discoveryId, int userId) {
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
      this.deviceName = deviceName;
      this.deviceId = deviceId;
      this.badgeReachedLimit = badgeReachedLimit;
      // Both fields get the same reference, so a change made through one list shows in the other.
      this.reachLimitBadges = badgeReachedLimit;
      this.badgesAuth = badgesAuth;
      this.badgesNoauth = badgesNoauth;
      this.discoveryId = discoveryId;
      this.userId = userId;
   }

   @Override
   @SerializedName("device_id")
   public int deviceId() {
      return this.deviceId;
   }

   @Override
   @SerializedName("userId")
   public int userId() {
      return this.userId;
   }

   @Override
   public String toString() {
      // reachLimitBadges is left out because it would print the same list as badgeReachedLimit a
      // second time.
      return "BadgeRecoveryBean{accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", deviceName=" + this.deviceName + ", deviceId=" + this.deviceId + ", badgeReachedLimit=" + this.badgeReachedLimit + ", badgesAuth=" + this.badgesAuth + ", badgesNoauth=" + this.badgesNoauth + ", discoveryId=" + this.discoveryId + ", userId=" + this.userId + "}";
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof DeviceUserInfo) {
         DeviceUserInfo that = (DeviceUserInfo)o;
         // The strings and lists are compared with equals, where two nulls match; the ints are
         // compared with ==. reachLimitBadges is not checked on its own, since it always holds the
         // same list as badgeReachedLimit.
         return (this.accessToken == null ? ((BadgeRecoveryBean)that).accessToken == null : this.accessToken.equals(((BadgeRecoveryBean)that).accessToken)) && (this.refreshToken == null ? ((BadgeRecoveryBean)that).refreshToken == null : this.refreshToken.equals(((BadgeRecoveryBean)that).refreshToken)) && (this.deviceName == null ? ((BadgeRecoveryBean)that).deviceName == null : this.deviceName.equals(((BadgeRecoveryBean)that).deviceName)) && this.deviceId == ((BadgeRecoveryBean)that).deviceId && (this.badgeReachedLimit == null ? ((BadgeRecoveryBean)that).badgeReachedLimit == null : this.badgeReachedLimit.equals(((BadgeRecoveryBean)that).badgeReachedLimit)) && (this.badgesAuth == null ? ((BadgeRecoveryBean)that).badgesAuth == null : this.badgesAuth.equals(((BadgeRecoveryBean)that).badgesAuth)) && (this.badgesNoauth == null ? ((BadgeRecoveryBean)that).badgesNoauth == null : this.badgesNoauth.equals(((BadgeRecoveryBean)that).badgesNoauth)) && (this.discoveryId == null ? ((BadgeRecoveryBean)that).discoveryId == null : this.discoveryId.equals(((BadgeRecoveryBean)that).discoveryId)) && this.userId == ((BadgeRecoveryBean)that).userId;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Starts at 1000003, XORs in each field's hash in declaration order, then multiplies by
      // 1000003. Because of this, swapping two values between fields changes the result, and a
      // null adds 0. For example, a null accessToken leaves h at 1000003 before the first
      // multiply.
      int h = 1000003;
      h ^= this.accessToken == null ? 0 : this.accessToken.hashCode();
      h *= 1000003;
      h ^= this.refreshToken == null ? 0 : this.refreshToken.hashCode();
      h *= 1000003;
      h ^= this.deviceName == null ? 0 : this.deviceName.hashCode();
      h *= 1000003;
      h ^= this.deviceId;
      h *= 1000003;
      h ^= this.badgeReachedLimit == null ? 0 : this.badgeReachedLimit.hashCode();
      h *= 1000003;
      h ^= this.badgesAuth == null ? 0 : this.badgesAuth.hashCode();
      h *= 1000003;
      h ^= this.badgesNoauth == null ? 0 : this.badgesNoauth.hashCode();
      h *= 1000003;
      h ^= this.discoveryId == null ? 0 : this.discoveryId.hashCode();
      h *= 1000003;
      h ^= this.userId;
      return h;
   }
}
