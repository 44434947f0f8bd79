/*
 * Immutable inbox message holding its id, its text, optional reply choices, a creation time, the
 * sender's badge, title and name, and any reply already given with its time. The constructor
 * rejects a null message or senderName. equals, hashCode and toString cover the same nine fields
 * in the same order, so equal messages hash alike.
 */
package app.usher;

import java.util.List;

public abstract class InboxBean extends BaseModel4 {

  public final int notificationId;
  public final String message;
  public final List<String> responses;
  public final long createdTimestamp;
  public final int senderBadgeId;
  public final String senderTitle;
  public final String senderName;
  public final long repliedTimestamp;

  public final String repliedOption;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BaseModel4 passes this check and is then read as an InboxBean.
    if (o instanceof BaseModel4) {
      BaseModel4 that = (BaseModel4) o;
      // message and senderName use plain equals because the constructor guarantees both are
      // non-null; responses, senderTitle and repliedOption may be null and use the null-aware
      // form.
      return (this.notificationId == ((InboxBean) that).notificationId)
           &&
          (this.message.equals(((InboxBean) that).message))
         && (this.responses == null ? ((InboxBean) that).responses == null : this.responses.equals(((InboxBean) that).responses))
           && (this.createdTimestamp == ((InboxBean) that).createdTimestamp)
           && (this.senderBadgeId == ((InboxBean) that).senderBadgeId)
           && (this.senderTitle == null ? ((InboxBean) that).senderTitle == null : this.senderTitle.equals(((InboxBean) that).senderTitle))
           && (this.senderName.equals(((InboxBean) that).senderName))
         && (this.repliedTimestamp == ((InboxBean) that).repliedTimestamp) &&
          (this.repliedOption == null ? ((InboxBean) that).repliedOption == null : this.repliedOption.equals(((InboxBean) that).repliedOption));
    }
    return false;
  }

  public InboxBean(
      int notificationId,
      String message,
      List<String> responses,
      long createdTimestamp,
      int senderBadgeId,
      String senderTitle,
      String senderName,
      long repliedTimestamp,
      String repliedOption) {
    this.notificationId = notificationId;
    // notificationId is already assigned when this check runs, but a throw still means no object
    // is returned.
    if (message == null) {
        throw new NullPointerException("Null message");
    }
    this.message = message;
    // responses may be null and is stored as given.
    this.responses = responses;
    this.createdTimestamp = createdTimestamp;
    this.senderBadgeId = senderBadgeId;
    this.senderTitle = senderTitle;
    if (senderName == null) {
        throw new NullPointerException("Null senderName");
    } else {
        this.senderName = senderName;
        // repliedTimestamp and repliedOption are assigned only after senderName passes its check.
        this.repliedTimestamp = repliedTimestamp;
        this.repliedOption = repliedOption;
    }
}

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each step multiplies by 1000003 and XORs in the next field, in the same order equals
    // compares them.
    h$ ^= this.notificationId;
    h$ *= 1000003;
    h$ ^= this.message.hashCode();
    h$ *= 1000003;
    h$ ^= (responses == null) ? 0 : this.responses.hashCode();
    h$ *= 1000003;
    // The 64-bit timestamp is folded into 32 bits by XORing its high and low halves, as
    // Long.hashCode does. For 0x100000002 the high half is 1 and the low half is 2, which gives 3.
    h$ ^= (int) ((this.createdTimestamp >>> 32) ^ this.createdTimestamp);
    h$ *= 1000003;
    h$ ^= this.senderBadgeId;
    h$ *= 1000003;
    h$ ^= (senderTitle == null) ? 0 : this.senderTitle.hashCode();
    h$ *= 1000003;
    h$ ^= this.senderName.hashCode();
    h$ *= 1000003;
    // The reply time is folded the same way; a zero timestamp contributes 0.
    h$ ^= (int) ((this.repliedTimestamp >>> 32) ^ this.repliedTimestamp);
    h$ *= 1000003;
    h$ ^= (repliedOption == null) ? 0 : this.repliedOption.hashCode();
    return h$;
}

  @Override
  public String toString() {
    StringBuilder sBuilder = new StringBuilder();
    sBuilder.append("InboxBean{");
    sBuilder.append("notificationId=");
    sBuilder.append(this.notificationId);
    sBuilder.append(", ");
    sBuilder.append("message=");
    sBuilder.append(message);
    sBuilder.append(", ");
    sBuilder.append("responses=");
    sBuilder.append(responses);
    sBuilder.append(", ");
    sBuilder.append("createdTimestamp=");
    sBuilder.append(this.createdTimestamp);
    sBuilder.append(", ");
    sBuilder.append("senderBadgeId=");
    sBuilder.append(this.senderBadgeId);
    sBuilder.append(", ");
    sBuilder.append("senderTitle=");
    sBuilder.append(this.senderTitle);
    sBuilder.append(", ");
    sBuilder.append("senderName=");
    sBuilder.append(senderName);
    sBuilder.append(", ");
    sBuilder.append("repliedTimestamp=");
    sBuilder.append(this.repliedTimestamp);
    sBuilder.append(", ");
    sBuilder.append("repliedOption=");
    sBuilder.append(repliedOption);
    sBuilder.append("}");
    return sBuilder.toString();
  }
}
