package app.usher;

public abstract class DefaultConfig {
   public static DefaultConfig createDefault() {
      return newBuilder().build();
   }

   /**
    * New builders start with all four privacy flags set to true. As a result, createDefault
    * enables location, region, discovery-id broadcast and last-badge pinning.
    */
   public static DefaultConfig.Builder newBuilder() {
      PrivacyConfig.Builder builder = new PrivacyConfig.Builder();
      builder.appendLocation = true;
      builder.appendRegion = true;
      builder.broadcastDiscoveryId = true;
      builder.pinLastBadge = true;
      return builder;
   }

   public abstract static class Builder {
      public abstract DefaultConfig build();
   }
}
