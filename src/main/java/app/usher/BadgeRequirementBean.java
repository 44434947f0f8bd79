package app.usher;

/**
 * The badge requirement under the names the profile mapper reads its flags by: the terms of use
 * and the privacy policy acknowledgement are the two acceptance flags of BadgeRequirement.
 */
public abstract class BadgeRequirementBean extends BadgeRequirement {
   /**
    * termsConditionsAccepted, 1 when the terms of use were acknowledged.
    */
   public final int termOfUseAcknowledged;
   /**
    * privacyPolicyAccepted, 1 when the privacy policy was acknowledged.
    */
   public final int privacyPolicyAcknowledged;

   public BadgeRequirementBean(int termsConditionsAccepted, int privacyPolicyAccepted) {
      super(termsConditionsAccepted, privacyPolicyAccepted);
      this.termOfUseAcknowledged = termsConditionsAccepted;
      this.privacyPolicyAcknowledged = privacyPolicyAccepted;
   }
}
