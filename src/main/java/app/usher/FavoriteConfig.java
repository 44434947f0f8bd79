/*
 * Immutable value of six capability flags, built through a Builder that refuses to build until
 * every flag has been set. equals, hashCode and toString each cover the same six flags, so configs
 * that are equal also hash alike.
 */
package app.usher;

public final class FavoriteConfig extends ProcessFilter.Config {
   public final boolean supportBluetooth;
   public final boolean supportFingerprint;
   public final boolean supportLocation;
   public final boolean supportPasscode;
   public final boolean supportProfilePhoto;
   public final boolean supportTimeRestriction;

   /**
    * The arguments are stored as given; build passes them in this order: location, passcode,
    * bluetooth, fingerprint, profile photo, time restriction.
    */
   public FavoriteConfig(boolean supportLocation, boolean supportPasscode, boolean supportBluetooth, boolean supportFingerprint, boolean supportProfilePhoto, boolean supportTimeRestriction) {
      this.supportLocation = supportLocation;
      this.supportPasscode = supportPasscode;
      this.supportBluetooth = supportBluetooth;
      this.supportFingerprint = supportFingerprint;
      this.supportProfilePhoto = supportProfilePhoto;
      this.supportTimeRestriction = supportTimeRestriction;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      if (other == this) {
         equal = true;
      } else {
         // Anything that isn't a ProcessFilter.Config, including null, is unequal.
         if (!(other instanceof ProcessFilter.Config)) {
            return false;
         }

         FavoriteConfig config = (FavoriteConfig) other;
         // A difference in any one of the six flags makes the configs unequal.
         if (this.supportLocation != config.supportLocation || this.supportPasscode != config.supportPasscode || this.supportBluetooth != config.supportBluetooth || this.supportFingerprint != config.supportFingerprint || this.supportProfilePhoto != config.supportProfilePhoto || this.supportTimeRestriction != config.supportTimeRestriction) {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      // Each flag maps to 1231 for true or 1237 for false, the values Boolean.hashCode uses, and
      // is mixed in by XOR and then multiplied by 1000003, with int overflow wrapping. For
      // example, supportLocation true starts at 1231, and 1231 ^ 1000003 = 1001100 is then
      // multiplied by 1000003.
      boolean location = this.supportLocation;
      int trueHash = 1231;
      int hash;
      if (location) {
         hash = 1231;
      } else {
         hash = 1237;
      }

      hash = (hash ^ 1000003) * 1000003;
      int flagHash;
      if (this.supportPasscode) {
         flagHash = 1231;
      } else {
         flagHash = 1237;
      }

      hash = (hash ^ flagHash) * 1000003;
      if (this.supportBluetooth) {
         flagHash = 1231;
      } else {
         flagHash = 1237;
      }

      hash = (hash ^ flagHash) * 1000003;
      if (this.supportFingerprint) {
         flagHash = 1231;
      } else {
         flagHash = 1237;
      }

      hash = (hash ^ flagHash) * 1000003;
      if (this.supportProfilePhoto) {
         flagHash = 1231;
      } else {
         flagHash = 1237;
      }

      hash = (hash ^ flagHash) * 1000003;
      if (this.supportTimeRestriction) {
         flagHash = trueHash;
      } else {
         flagHash = 1237;
      }

      // The last flag is XORed in without a final multiply.
      return hash ^ flagHash;
   }

   @Override
   public String toString() {
      // The output looks like "Config{supportLocation=true, supportPasscode=false, ...}", with the
      // flags in constructor order rather than field order.
      StringBuilder builder = new StringBuilder();
      builder.append("Config{supportLocation=");
      builder.append(this.supportLocation);
      builder.append(", supportPasscode=");
      builder.append(this.supportPasscode);
      builder.append(", supportBluetooth=");
      builder.append(this.supportBluetooth);
      builder.append(", supportFingerprint=");
      builder.append(this.supportFingerprint);
      builder.append(", supportProfilePhoto=");
      builder.append(this.supportProfilePhoto);
      builder.append(", supportTimeRestriction=");
      builder.append(this.supportTimeRestriction);
      builder.append("}");
      return builder.toString();
   }

   /**
    * The fields are boxed Booleans, so null means not yet set; each setter stores its value and
    * returns this for chaining.
    */
   public static final class Builder extends ProcessFilter.Config.Builder {
      public Boolean supportBluetooth;
      public Boolean supportFingerprint;
      public Boolean supportLocation;
      public Boolean supportPasscode;
      public Boolean supportProfilePhoto;
      public Boolean supportTimeRestriction;

      @Override
      public ProcessFilter.Config build() {
         // Collects the name of every unset property, each preceded by a space, and throws if any
         // were found. For example, with passcode and profile photo unset the message is "Missing
         // required properties: supportPasscode supportProfilePhoto".
         Boolean location = this.supportLocation;
         String missing = "";
         if (location == null) {
            missing = "" + " supportLocation";
         }

         if (this.supportPasscode == null) {
            missing = missing + " supportPasscode";
         }

         if (this.supportBluetooth == null) {
            missing = missing + " supportBluetooth";
         }

         if (this.supportFingerprint == null) {
            missing = missing + " supportFingerprint";
         }

         if (this.supportProfilePhoto == null) {
            missing = missing + " supportProfilePhoto";
         }

         if (this.supportTimeRestriction == null) {
            missing = missing + " supportTimeRestriction";
         }

         if (missing.isEmpty()) {
            // Unboxing here cannot fail, because every field was checked for null above.
            return new FavoriteConfig(this.supportLocation, this.supportPasscode, this.supportBluetooth, this.supportFingerprint, this.supportProfilePhoto, this.supportTimeRestriction);
         } else {
            throw new IllegalStateException("Missing required properties:" + missing);
         }
      }

      /**
       * Setters may be called again, and the last value wins; build does not reset the builder, so
       * it can build further configs.
       */
      @Override
      public ProcessFilter.Config.Builder setSupportBluetooth(boolean value) {
         this.supportBluetooth = value;
         return this;
      }

      @Override
      public ProcessFilter.Config.Builder setSupportFingerprint(boolean value) {
         this.supportFingerprint = value;
         return this;
      }

      @Override
      public ProcessFilter.Config.Builder setSupportLocation(boolean value) {
         this.supportLocation = value;
         return this;
      }

      @Override
      public ProcessFilter.Config.Builder setSupportPasscode(boolean value) {
         this.supportPasscode = value;
         return this;
      }

      @Override
      public ProcessFilter.Config.Builder setSupportProfilePhoto(boolean value) {
         this.supportProfilePhoto = value;
         return this;
      }

      @Override
      public ProcessFilter.Config.Builder setSupportTimeRestriction(boolean value) {
         this.supportTimeRestriction = value;
         return this;
      }
   }
}
