/*
 * Immutable pairing of a BadgeStatus with a list of CacheStatus values. The constructor rejects
 * null for either field, which lets equals, hashCode and toString use both fields without null
 * checks. Equality and hash come from the same two fields, so equal instances always hash alike.
 */
package app.usher;

import java.util.List;

public abstract class DeviceModel extends AbstractRule {
   public final BadgeStatus deviceEntity;
   public final List<CacheStatus> deviceBadgeModelList;

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (obj instanceof DeviceModel) {
         AbstractRule other = (AbstractRule)obj;
         // List equality follows the List contract: same size and equal elements in the same
         // order, so reordering the badge list breaks equality.
         return this.deviceEntity.equals(((DeviceModel)other).deviceEntity)
                 && this.deviceBadgeModelList.equals(((DeviceModel)other).deviceBadgeModelList);
      }

      return false;
   }

   @Override
   public int hashCode() {
      int entityHash = this.deviceEntity.hashCode();
      int listHash = this.deviceBadgeModelList.hashCode();
      // Multiplication binds before XOR and wraps on overflow; the list hash is XORed in last.
      return (entityHash ^ 1000003) * 1000003 ^ listHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();

      builder.append("DeviceModel{deviceEntity=");
      builder.append(this.deviceEntity);
      builder.append(", ");
      builder.append("deviceBadgeModelList=");
      builder.append(this.deviceBadgeModelList);
      builder.append("}");
      return builder.toString();
   }

   public DeviceModel(BadgeStatus deviceEntity, List<CacheStatus> badgeModels) {
      // Checks run in field order, so a null entity is reported even when the list is also null.
      if (deviceEntity == null) {
         throw new NullPointerException("Null deviceEntity");
      } else {
         this.deviceEntity = deviceEntity;
         if (badgeModels == null) {
            throw new NullPointerException("Null deviceBadgeModelList");
         } else {
            this.deviceBadgeModelList = badgeModels;
         }
      }
   }
}
