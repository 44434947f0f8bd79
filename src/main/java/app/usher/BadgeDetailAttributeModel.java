/*
 * Holds one immutable badge detail attribute row, built through the nested Builder that
 * ActionType.Builder callers drive. The builder collects values in boxed fields, and build()
 * rejects any unset attributeId, itemViewType, progress, max or value before calling the private
 * constructor. The constructor also fills the derived qrCodeContent and category. equals, hashCode
 * and toString cover only the eight constructor arguments and leave the derived fields out.
 */
package app.usher;

public final class BadgeDetailAttributeModel extends ActionType {
  public final int attributeId;
  public final int itemViewType;
  public final int progress;
  public final int max;
  public final String value;
  public final String extraAttributeKey;
  public final String qrCode;
  public final ActionType.AttributeHeader attributeHeader;
  /**
   * qrCode and attributeHeader under the names the badge detail adapter reads.
   */
  public final String qrCodeContent;
  public final ActionType.Category category;

  private BadgeDetailAttributeModel(int attributeId, int itemViewType, int progress, int max, String value, String extraAttributeKey, String qrCode, ActionType.AttributeHeader attributeHeader) {
    this.attributeId = attributeId;
    this.itemViewType = itemViewType;
    this.progress = progress;
    this.max = max;
    this.value = value;
    this.extraAttributeKey = extraAttributeKey;
    this.qrCode = qrCode;
    this.attributeHeader = attributeHeader;
    this.qrCodeContent = qrCode;
    // attributeHeader must be null or an ActionType.Category; any other header makes this cast
    // throw ClassCastException, so the model cannot be built.
    this.category = (ActionType.Category) attributeHeader;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgeDetailAttributeModel) {
      BadgeDetailAttributeModel that = (BadgeDetailAttributeModel) o;
      // value is compared without a null guard because build() only constructs models with a
      // non-null value; the three optional fields use null-safe comparisons, so two nulls count as
      // equal.
      return attributeId == that.attributeId
          && itemViewType == that.itemViewType
          && progress == that.progress
          && max == that.max
          && value.equals(that.value)
          && (extraAttributeKey == null ? that.extraAttributeKey == null : extraAttributeKey.equals(that.extraAttributeKey))
          && (qrCode == null ? that.qrCode == null : qrCode.equals(that.qrCode))
          && (attributeHeader == null ? that.attributeHeader == null : attributeHeader.equals(that.attributeHeader));
    }
    return false;
  }

  @Override
  public int getItemViewType() {
    return itemViewType;
  }

  /**
   * ActionType's name for the view type.
   */
  @Override
  public int ordinal() {
    return getItemViewType();
  }

  @Override
  public int hashCode() {
    // Each field is XORed in and the total multiplied by 1000003, letting int overflow wrap; null
    // optional fields add 0, and using the same eight fields as equals() keeps equal models
    // hashing alike.
    int h = 1000003;
    h ^= attributeId;
    h *= 1000003;
    h ^= itemViewType;
    h *= 1000003;
    h ^= progress;
    h *= 1000003;
    h ^= max;
    h *= 1000003;
    h ^= value.hashCode();
    h *= 1000003;
    h ^= (extraAttributeKey == null ? 0 : extraAttributeKey.hashCode());
    h *= 1000003;
    h ^= (qrCode == null ? 0 : qrCode.hashCode());
    h *= 1000003;
    h ^= (attributeHeader == null ? 0 : attributeHeader.hashCode());
    return h;
  }

  @Override
  public String toString() {
    // qrCodeContent and category are not printed, since they repeat qrCode and attributeHeader.
    return new StringBuilder("BadgeDetailAttributeModel{attributeId=").append(attributeId)
        .append(", itemViewType=").append(itemViewType)
        .append(", progress=").append(progress)
        .append(", max=").append(max)
        .append(", value=").append(value)
        .append(", extraAttributeKey=").append(extraAttributeKey)
        .append(", qrCode=").append(qrCode)
        .append(", attributeHeader=").append(attributeHeader)
        .append("}").toString();
  }

  public static final class Builder extends ActionType.Builder {
    /**
     * Boxed types let null mean never set, which build() uses to find missing required properties;
     * qrCode and attributeHeader have no setter here and are assigned through their public fields.
     */
    public Integer attributeId;
    public Integer itemViewType;
    public Integer progress;
    public Integer max;
    public String value;
    public String extraAttributeKey;
    public String qrCode;
    public ActionType.AttributeHeader attributeHeader;

    @Override
    public ActionType.Builder setAttributeId(int value) {
      this.attributeId = value;
      return this;
    }

    @Override
    public ActionType.Builder setExtraAttributeKey(String extraAttributeKey) {
      this.extraAttributeKey = extraAttributeKey;
      return this;
    }

    @Override
    public ActionType build() {
      // Names of unset required properties are appended with a leading space, so with progress and
      // value unset the message reads "Missing required properties: progress value";
      // extraAttributeKey, qrCode and attributeHeader may stay null.
      String missing = "";
      if (this.attributeId == null) {
        missing = "" + " attributeId";
      }
      if (itemViewType == null) {
        missing = missing + " itemViewType";
      }
      if (progress == null) {
        missing = missing + " progress";
      }
      if (max == null) {
        missing = missing + " max";
      }
      if (value == null) {
        missing = missing + " value";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new BadgeDetailAttributeModel(this.attributeId, itemViewType, progress, max, value, extraAttributeKey, qrCode, attributeHeader);
    }

    @Override
    public ActionType.Builder setItemViewType(int value) {
      this.itemViewType = value;
      return this;
    }

    @Override
    public ActionType.Builder setValue(String value) {
      // A null value is rejected here at once, so the value check in build() only catches a value
      // that was never set.
      if (value == null) {
        throw new NullPointerException("Null value");
      }
      this.value = value;
      return this;
    }

    @Override
    public ActionType.Builder setMax(int max) {
      this.max = max;
      return this;
    }

    @Override
    public ActionType.Builder setProgress(int progress) {
      this.progress = progress;
      return this;
    }

    // ActionType.Builder's names for the same setters. builder() presets version and priority to
    // 0, which are the progress and max a row without a countdown has.
    @Override
    public ActionType.Builder setVersion(int version) {
      return setProgress(version);
    }

    @Override
    public ActionType.Builder setPriority(int priority) {
      return setMax(priority);
    }

    @Override
    public ActionType.Builder setDisplayId(int displayId) {
      return setAttributeId(displayId);
    }

    @Override
    public ActionType.Builder setWeight(int weight) {
      return setItemViewType(weight);
    }

    @Override
    public ActionType.Builder setDescription(String description) {
      // Because this goes through setValue, a null description throws NullPointerException.
      return setValue(description);
    }

    @Override
    public ActionType.Builder setLabel(String label) {
      return setExtraAttributeKey(label);
    }
  }
}
