/*
 * Immutable bundle of server meta data: support and feedback contacts, hosts, version limits, a
 * root CA id, two renewal periods, privacy instructions and a code version. The constructor
 * requires minVersionSupported, minVersionRecommended and systemName and throws
 * NullPointerException naming the first of them that is null; every other value may be null.
 * equals, hashCode and toString work over the seventeen constructor values. The two ExpiryPeriod
 * fields repeat the renewal periods under a second type and are left out of all three.
 */
package app.usher;

public abstract class MetaVersionBean extends MetaVersion {
  public final String supportEmailLabel;
  public final boolean shouldVerifyCert;
  public final String idmServerHost;
  /**
   * Required: the constructor rejects null, so equals and hashCode use it without a null check, as
   * they do minVersionRecommended and systemName.
   */
  public final String minVersionSupported;
  public final String minVersionRecommended;
  public final String systemName;
  public final String rootCaId;
  /**
   * Renewal periods as BaseModelB; when not null they must also be ExpiryPeriod instances, since
   * the constructor casts them.
   */
  public final BaseModelB notRenewBeforeExpires;
  public final BaseModelB notRenewAfterExpires;
  public final String supportPhone;
  public final String supportPhoneLabel;
  public final String feedbackEmailLabel;
  public final String serverHost;
  public final String feedbackEmail;
  public final String supportEmail;
  public final BaseModelA privacyInstructionBean;
  public final String codeVersion;
  /**
   * The two renewal periods under the names the meta data adapter reads; they hold the same
   * values as notRenewBeforeExpires and notRenewAfterExpires.
   */
  public final ExpiryPeriod notRenewBeforeExpiresBean;
  public final ExpiryPeriod notRenewAfterExpiresBean;

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof MetaVersion) {
      MetaVersionBean that = (MetaVersionBean) obj;
      // Optional fields match when both are null or equal by equals; the three required ones are
      // compared directly, and the ExpiryPeriod copies are skipped because they repeat the renewal
      // periods.
      return (this.supportEmailLabel == null ? that.supportEmailLabel == null : this.supportEmailLabel.equals(that.supportEmailLabel))
           && this.shouldVerifyCert == that.shouldVerifyCert
           && (this.idmServerHost == null ? that.idmServerHost == null : this.idmServerHost.equals(that.idmServerHost))
           && this.minVersionSupported.equals(that.minVersionSupported)
           && this.minVersionRecommended.equals(that.minVersionRecommended)
           && this.systemName.equals(that.systemName)
           && (this.rootCaId == null ? that.rootCaId == null : this.rootCaId.equals(that.rootCaId))
           && (this.notRenewBeforeExpires == null ? that.notRenewBeforeExpires == null : this.notRenewBeforeExpires.equals(that.notRenewBeforeExpires))
           && (this.notRenewAfterExpires == null ? that.notRenewAfterExpires == null : this.notRenewAfterExpires.equals(that.notRenewAfterExpires))
           && (this.supportPhone == null ? that.supportPhone == null : this.supportPhone.equals(that.supportPhone))
           && (this.supportPhoneLabel == null ? that.supportPhoneLabel == null : this.supportPhoneLabel.equals(that.supportPhoneLabel))
           && (this.feedbackEmailLabel == null ? that.feedbackEmailLabel == null : this.feedbackEmailLabel.equals(that.feedbackEmailLabel))
           && (this.serverHost == null ? that.serverHost == null : this.serverHost.equals(that.serverHost))
           && (this.feedbackEmail == null ? that.feedbackEmail == null : this.feedbackEmail.equals(that.feedbackEmail))
           && (this.supportEmail == null ? that.supportEmail == null : this.supportEmail.equals(that.supportEmail))
           && (this.privacyInstructionBean == null ? that.privacyInstructionBean == null : this.privacyInstructionBean.equals(that.privacyInstructionBean))
           && (this.codeVersion == null ? that.codeVersion == null : this.codeVersion.equals(that.codeVersion));
    } else {
      return false;
    }
  }

  public MetaVersionBean(String supportEmailLabel, boolean shouldVerifyCert, String idmServerHost,
      String minVersionSupported, String minVersionRecommended, String systemName, String rootCaId,
      BaseModelB notRenewBeforeExpires, BaseModelB notRenewAfterExpires, String supportPhone,
      String supportPhoneLabel, String feedbackEmailLabel, String serverHost, String feedbackEmail,
      String supportEmail, BaseModelA privacyInstructionBean, String codeVersion) {
    // Optional values are stored as given, nulls included; only the two version limits and
    // systemName are checked.
    this.supportEmailLabel = supportEmailLabel;
    this.shouldVerifyCert = shouldVerifyCert;
    this.idmServerHost = idmServerHost;
    // Required values are checked in parameter order, so with several nulls the message names the
    // first, e.g. "Null minVersionSupported".
    if (minVersionSupported == null) {
      throw new NullPointerException("Null minVersionSupported");
    }
    this.minVersionSupported = minVersionSupported;
    if (minVersionRecommended == null) {
      throw new NullPointerException("Null minVersionRecommended");
    }
    this.minVersionRecommended = minVersionRecommended;
    if (systemName == null) {
      throw new NullPointerException("Null systemName");
    }
    this.systemName = systemName;
    this.rootCaId = rootCaId;
    // Each renewal period is kept twice, once as BaseModelB for equals, hashCode and toString and
    // once as ExpiryPeriod, both referring to the same object.
    this.notRenewBeforeExpires = notRenewBeforeExpires;
    this.notRenewAfterExpires = notRenewAfterExpires;
    // The cast passes for null and for ExpiryPeriod instances; any other BaseModelB throws
    // ClassCastException and no object is made.
    this.notRenewBeforeExpiresBean = (ExpiryPeriod) notRenewBeforeExpires;
    this.notRenewAfterExpiresBean = (ExpiryPeriod) notRenewAfterExpires;
    this.supportPhone = supportPhone;
    this.supportPhoneLabel = supportPhoneLabel;
    this.feedbackEmailLabel = feedbackEmailLabel;
    this.serverHost = serverHost;
    this.feedbackEmail = feedbackEmail;
    this.supportEmail = supportEmail;
    this.privacyInstructionBean = privacyInstructionBean;
    this.codeVersion = codeVersion;
  }

  @Override
  public int hashCode() {
    // Follows the field order of equals: start at 1, then for each field multiply by 1000003 and
    // XOR its hash, with 0 for null, 1231 for true and 1237 for false, letting the int wrap.
    int h = 1;
    h *= 1000003;
    h ^= (this.supportEmailLabel == null) ? 0 : this.supportEmailLabel.hashCode();
    h *= 1000003;
    h ^= this.shouldVerifyCert ? 1231 : 1237;
    h *= 1000003;
    h ^= (this.idmServerHost == null) ? 0 : this.idmServerHost.hashCode();
    h *= 1000003;
    h ^= this.minVersionSupported.hashCode();
    h *= 1000003;
    h ^= this.minVersionRecommended.hashCode();
    h *= 1000003;
    h ^= this.systemName.hashCode();
    h *= 1000003;
    h ^= (this.rootCaId == null) ? 0 : this.rootCaId.hashCode();
    h *= 1000003;
    h ^= (this.notRenewBeforeExpires == null) ? 0 : this.notRenewBeforeExpires.hashCode();
    h *= 1000003;
    h ^= (this.notRenewAfterExpires == null) ? 0 : this.notRenewAfterExpires.hashCode();
    h *= 1000003;
    h ^= (this.supportPhone == null) ? 0 : this.supportPhone.hashCode();
    h *= 1000003;
    h ^= (this.supportPhoneLabel == null) ? 0 : this.supportPhoneLabel.hashCode();
    h *= 1000003;
    h ^= (this.feedbackEmailLabel == null) ? 0 : this.feedbackEmailLabel.hashCode();
    h *= 1000003;
    h ^= (this.serverHost == null) ? 0 : this.serverHost.hashCode();
    h *= 1000003;
    h ^= (this.feedbackEmail == null) ? 0 : this.feedbackEmail.hashCode();
    h *= 1000003;
    h ^= (this.supportEmail == null) ? 0 : this.supportEmail.hashCode();
    h *= 1000003;
    h ^= (this.privacyInstructionBean == null) ? 0 : this.privacyInstructionBean.hashCode();
    h *= 1000003;
    h ^= (this.codeVersion == null) ? 0 : this.codeVersion.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Lists the seventeen constructor values in field order and prints null fields as "null"; the
    // ExpiryPeriod copies are not shown.
    return "MetaVersionBean{"
         + "supportEmailLabel=" + supportEmailLabel + ", "
         + "shouldVerifyCert=" + shouldVerifyCert + ", "
         + "idmServerHost=" + idmServerHost + ", "
         + "minVersionSupported=" + minVersionSupported + ", "
         + "minVersionRecommended=" + minVersionRecommended + ", "
         + "systemName=" + systemName + ", "
         + "rootCaId=" + rootCaId + ", "
         + "notRenewBeforeExpires=" + notRenewBeforeExpires + ", "
         + "notRenewAfterExpires=" + notRenewAfterExpires + ", "
         + "supportPhone=" + supportPhone + ", "
         + "supportPhoneLabel=" + supportPhoneLabel + ", "
         + "feedbackEmailLabel=" + feedbackEmailLabel + ", "
         + "serverHost=" + serverHost + ", "
         + "feedbackEmail=" + feedbackEmail + ", "
         + "supportEmail=" + supportEmail + ", "
         + "privacyInstructionBean=" + privacyInstructionBean + ", "
         + "codeVersion=" + codeVersion
         + "}";
  }
}
