package app.usher;

public abstract class DefaultConfig {
   public static DefaultConfig createDefault() {
      return newBuilder().build();
   }

   /**
    * New builders start with all four privacy flags set to true. As a result, createDefault
    * enables location, region, discovery-id broadcast and time.
    */
   public static DefaultConfig.Builder newBuilder() {
      PrivacyConfig.PrivacyConfigBuilder builder = new PrivacyConfig.PrivacyConfigBuilder();
      builder.appendLocation = true;
      builder.appendRegion = true;
      builder.allowDiscoveryIdBroadcast = true;
      builder.appendTime = true;
      return builder;
   }

   public abstract static class Builder {
      public abstract DefaultConfig build();
   }
}
