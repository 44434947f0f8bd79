/*
 * Holds a fixed snapshot of one badge: its badge and organisation ids, display name, colour, icon
 * URL, contact details and status flags such as admin, revoked and the pending authentication and
 * provisioning steps. The constructor fills every final field from positional arguments. getValue
 * reports orgId, and toString prints all fourteen fields.
 */
package app.usher;

public abstract class BadgeMiniModel extends ConfigValue {
  public final boolean currentDevice;
  
  public final boolean selected;
  
  public final int badgeId;
  
  public final String badgeName;
  
  public final String phoneNumber;
  
  public final String backgroundColor;
  
  public final boolean admin;
  
  public final boolean revoked;
  
  public final String orgIconUrl;
  
  public final int orgId;
  
  public final boolean needProvisionVerification;
  
  public final String emailAddress;
  
  public final boolean needAuthentication;
  
  public final boolean needProvisionEnrollment;
  
  /**
   * The argument order differs from the order the fields are declared in. It is badgeId, selected
   * and orgId, then the strings backgroundColor, badgeName, orgIconUrl, phoneNumber and
   * emailAddress, then the flags admin, currentDevice, needAuthentication,
   * needProvisionEnrollment, needProvisionVerification and revoked. No argument is checked for
   * null.
   */
  public BadgeMiniModel(int paramInt1, boolean paramBoolean1, int paramInt2, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5, boolean paramBoolean6, boolean paramBoolean7) {
    this.badgeId = paramInt1;
    this.selected = paramBoolean1;
    this.orgId = paramInt2;
    this.backgroundColor = paramString1;
    this.badgeName = paramString2;
    this.orgIconUrl = paramString3;
    this.phoneNumber = paramString4;
    this.emailAddress = paramString5;
    this.admin = paramBoolean2;
    this.currentDevice = paramBoolean3;
    this.needAuthentication = paramBoolean4;
    this.needProvisionEnrollment = paramBoolean5;
    this.needProvisionVerification = paramBoolean6;
    this.revoked = paramBoolean7;
  }
  
  /**
   * Reports the organisation id, not the badge id, so two badges of the same organisation give the
   * same value.
   */
  public int getValue() {
      return orgId;
  }
  
  /**
   * Fields appear in constructor parameter order, and a null string prints as null.
   */
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("BadgeMiniModel{");
    stringBuilder.append("badgeId=");
    stringBuilder.append(this.badgeId);
    stringBuilder.append(", ");
    stringBuilder.append("selected=");
    stringBuilder.append(this.selected);
    stringBuilder.append(", ");
    stringBuilder.append("orgId=");
    stringBuilder.append(this.orgId);
    stringBuilder.append(", ");
    stringBuilder.append("backgroundColor=");
    stringBuilder.append(this.backgroundColor);
    stringBuilder.append(", ");
    stringBuilder.append("badgeName=");
    stringBuilder.append(this.badgeName);
    stringBuilder.append(", ");
    stringBuilder.append("orgIconUrl=");
    stringBuilder.append(this.orgIconUrl);
    stringBuilder.append(", ");
    stringBuilder.append("phoneNumber=");
    stringBuilder.append(this.phoneNumber);
    stringBuilder.append(", ");
    stringBuilder.append("emailAddress=");
    stringBuilder.append(this.emailAddress);
    stringBuilder.append(", ");
    stringBuilder.append("admin=");
    stringBuilder.append(this.admin);
    stringBuilder.append(", ");
    stringBuilder.append("currentDevice=");
    stringBuilder.append(this.currentDevice);
    stringBuilder.append(", ");
    stringBuilder.append("needAuthentication=");
    stringBuilder.append(this.needAuthentication);
    stringBuilder.append(", ");
    stringBuilder.append("needProvisionEnrollment=");
    stringBuilder.append(this.needProvisionEnrollment);
    stringBuilder.append(", ");
    stringBuilder.append("needProvisionVerification=");
    stringBuilder.append(this.needProvisionVerification);
    stringBuilder.append(", ");
    stringBuilder.append("revoked=");
    stringBuilder.append(this.revoked);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
