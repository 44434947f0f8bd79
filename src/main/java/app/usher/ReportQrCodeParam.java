/*
 * Immutable value holding a badge id, a tag code and a barcode subtype, compared field by field.
 * equals and hashCode agree, so instances can serve as map keys and set members.
 */
package app.usher;

public final class ReportQrCodeParam extends BaseReportQrCodeParam {
    public final int badgeId;
    public final String tagCode;
    public final String barCodeSubtype;

    /**
     * Package-private, with no null check, yet equals and hashCode call methods on tagCode and
     * barCodeSubtype, so both must be non-null.
     */
    ReportQrCodeParam(
        int badgeId,
        String tagCode,
        String barCodeSubtype) {
      this.badgeId = badgeId;
      this.tagCode = tagCode;
      this.barCodeSubtype = barCodeSubtype;
    }
    
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BaseReportQrCodeParam) {
        ReportQrCodeParam that = (ReportQrCodeParam) o;
        return (this.badgeId == that.badgeId)
             && (this.tagCode.equals(that.tagCode))
             && (this.barCodeSubtype.equals(that.barCodeSubtype));
      }
      return false;
    }
    
    @Override public int hashCode() {
      int h = 1;
      // Each step multiplies by 1000003 and then XORs in the next field, so field order changes
      // the result; the first step yields 1000003 ^ badgeId.
      h *= 1000003;
      h ^= badgeId;
      h *= 1000003;
      h ^= tagCode.hashCode();
      h *= 1000003;
      h ^= barCodeSubtype.hashCode();
      return h;
    }
    
    @Override public String toString() {
      return "ReportQrCodeParam{"
          + "badgeId=" + badgeId + ", "
          + "tagCode=" + tagCode + ", "
          + "barCodeSubtype=" + barCodeSubtype
          + "}";
    }

  }
