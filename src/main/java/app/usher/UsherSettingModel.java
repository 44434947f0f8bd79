/*
 * Immutable settings snapshot holding badge count, sort-order metadata, action-required and
 * new-inbox counts, and an upload-permission flag; it is built through Builder and compared by
 * value. It also fills DisplayConfig's generic accessors: the first value is badgeCount, the
 * second actionRequiredCount, the third inboxNewMessageCount, and isShowGradient returns the
 * permission flag. metaData and pendingCount are set in the constructor as second views of
 * metaDataEntity and actionRequiredCount. Neither takes part in equals, hashCode or toString.
 */
package app.usher;

public final class UsherSettingModel extends DisplayConfig {
    public final int badgeCount;
    public final SortOrder metaDataEntity;
    public final int actionRequiredCount;
    public final int inboxNewMessageCount;
    public final boolean requirePermissionOnUploadScannerData;
    /**
     * metaDataEntity and actionRequiredCount under the names the settings presenter reads.
     */
    public final MetaDataEntity metaData;
    public final int pendingCount;

    private UsherSettingModel(
        int badgeCount,
        SortOrder metaDataEntity,
        int actionRequiredCount,
        int inboxNewMessageCount,
        boolean requirePermissionOnUploadScannerData) {
      this.badgeCount = badgeCount;
      this.metaDataEntity = metaDataEntity;
      this.actionRequiredCount = actionRequiredCount;
      this.inboxNewMessageCount = inboxNewMessageCount;
      this.requirePermissionOnUploadScannerData = requirePermissionOnUploadScannerData;
      // metaDataEntity must be null or a MetaDataEntity, since this cast throws ClassCastException
      // otherwise; null stays null.
      this.metaData = (MetaDataEntity) metaDataEntity;
      this.pendingCount = actionRequiredCount;
    }

    @Override public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof DisplayConfig)) {
            return false;
        }
        UsherSettingModel b = (UsherSettingModel) obj;
        // metaDataEntity is the only field compared null-safely, because build lets it stay unset.
        return (badgeCount == b.badgeCount)
            && ((metaDataEntity == null) ? (b.metaDataEntity == null) : metaDataEntity.equals(b.metaDataEntity))
            && (actionRequiredCount == b.actionRequiredCount)
            && (inboxNewMessageCount == b.inboxNewMessageCount)
            && (requirePermissionOnUploadScannerData == b.requirePermissionOnUploadScannerData);
    }

    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= badgeCount;
        h *= 1000003;
        h ^= (metaDataEntity == null) ? 0 : metaDataEntity.hashCode();
        h *= 1000003;
        h ^= actionRequiredCount;
        h *= 1000003;
        h ^= inboxNewMessageCount;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= requirePermissionOnUploadScannerData ? 1231 : 1237;
        return h;
    }

    @Override public String toString() {
        return "UsherSettingModel{"
        + "badgeCount=" + badgeCount + ", "
        + "metaDataEntity=" + metaDataEntity + ", "
        + "actionRequiredCount=" + actionRequiredCount + ", "
        + "inboxNewMessageCount=" + inboxNewMessageCount + ", "
        + "requirePermissionOnUploadScannerData=" + requirePermissionOnUploadScannerData
        + "}";
    }

    @Override
    public int getFirstValue() {
      return badgeCount;
    }
    
    @Override
    public int getSecondValue() {
      return actionRequiredCount;
    }

    @Override
    public int getThirdValue() {
      return inboxNewMessageCount;
    }
    
    @Override
    public boolean isShowGradient() {
      return requirePermissionOnUploadScannerData;
    }

    /**
     * Fields are boxed so build can tell an unset field from zero or false. badgeCount and
     * metaDataEntity have no setter among these methods, so they are assigned through the public
     * fields.
     */
    public static final class Builder extends DisplayConfig.Builder {
      public Integer badgeCount;
      public SortOrder metaDataEntity;
      public Integer actionRequiredCount;
      public Integer inboxNewMessageCount;
      public Boolean requirePermissionOnUploadScannerData;
      
      /**
       * The first value the snapshot sets besides badgeCount: the new inbox message count, as
       * {@link #setThirdValue(int)} also sets it.
       */
      @Override
      public DisplayConfig.Builder setFirstValue(int inboxNewMessageCount) {
          return setThirdValue(inboxNewMessageCount);
      }

      /**
       * Each setter returns this builder so calls can be chained.
       */
      @Override
      public DisplayConfig.Builder setSecondValue(int actionRequiredCount) {
          this.actionRequiredCount = actionRequiredCount;
          return this;
      }
      
      @Override
      public DisplayConfig.Builder setThirdValue(int inboxNewMessageCount) {
          this.inboxNewMessageCount = inboxNewMessageCount;
          return this;
      }

      @Override
      public DisplayConfig.Builder setShowGradient(boolean requirePermissionOnUploadScannerData) {
        this.requirePermissionOnUploadScannerData = requirePermissionOnUploadScannerData;
        return this;
      }
      
      /**
       * Collects every missing required property before failing. With only badgeCount set, the
       * message is "Missing required properties: actionRequiredCount inboxNewMessageCount
       * requirePermissionOnUploadScannerData". metaDataEntity is optional and may stay null.
       */
      @Override
      public DisplayConfig build() {
        String missing = "";
        if (badgeCount == null) {
          missing += " badgeCount";
        }
        if (actionRequiredCount == null) {
          missing += " actionRequiredCount";
        }
        if (inboxNewMessageCount == null) {
          missing += " inboxNewMessageCount";
        }
        if (requirePermissionOnUploadScannerData == null) {
          missing += " requirePermissionOnUploadScannerData";
        }
        if (!missing.isEmpty()) {
          throw new IllegalStateException("Missing required properties:" + missing);
        }
        // Unboxing here cannot hit null, because the checks above reject every unset required
        // field.
        return new UsherSettingModel(
            badgeCount,
            metaDataEntity,
            actionRequiredCount,
            inboxNewMessageCount,
            requirePermissionOnUploadScannerData);
      }
    }

}
