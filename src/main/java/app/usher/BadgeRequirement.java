/*
 * Immutable value holding two int acceptance flags. Equality, hashing and text form all come from
 * both fields, so two instances with the same pair compare equal and hash alike.
 */
package app.usher;

public abstract class BadgeRequirement extends BaseModel2 {
   public final int termsConditionsAccepted;
   public final int privacyPolicyAccepted;

   public BadgeRequirement(int termsConditionsAccepted, int privacyPolicyAccepted) {
      this.termsConditionsAccepted = termsConditionsAccepted;
      this.privacyPolicyAccepted = privacyPolicyAccepted;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      // Any BadgeRequirement subclass matches, so instances of different concrete subclasses are
      // equal when both ints agree.
      if (obj instanceof BadgeRequirement) {
         BaseModel2 other = (BaseModel2)obj;
         return this.termsConditionsAccepted == ((BadgeRequirement)other).termsConditionsAccepted
                 && this.privacyPolicyAccepted == ((BadgeRequirement)other).privacyPolicyAccepted;
      }

      return false;
   }

   @Override
   public int hashCode() {
      int terms = this.termsConditionsAccepted;
      int privacy = this.privacyPolicyAccepted;
      // Multiplication binds before XOR, and int overflow wraps silently; for example, terms 1
      // becomes 1 ^ 1000003 = 1000002 before multiplying.
      return (terms ^ 1000003) * 1000003 ^ privacy;
   }

   @Override
   public String toString() {
      return "BadgeRequirement{termsConditionsAccepted=" + this.termsConditionsAccepted + ", privacyPolicyAccepted=" + this.privacyPolicyAccepted + "}";
   }
}
