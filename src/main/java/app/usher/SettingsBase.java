/*
 * Abstract settings model that adds nothing to AppNavigationBean. Its one constructor passes all
 * twenty-three values to the superclass in the same order.
 */
package app.usher;

public abstract class SettingsBase extends AppNavigationBean {

  /**
   * Six ints, six booleans and ten Strings sit side by side, so swapping two of the same type
   * still compiles but stores each value under the other's name.
   */
  public SettingsBase(int isTestOrg, boolean isApacKey, boolean isApacHsmKey, boolean isUsherCodeFeaturePackName,
      boolean isCompleted,
      boolean block, boolean is1, LocationConfig.LocationTrackingMode locationTrackingMode, int usherCodeDuration, int entityType, int
      organizationId, int comHubId, int hsmKeyId, String providerAlias,
      String hsmKeyAlias, String serverPrefixEnc, String hsmProvidedKeyGuid, String instanceServerUrl,
      String kmsKeyAlias, String clientUrl, String clientServiceUrl, String supportUrlTranslatedHelpUrlJson,
      String privacyUrlTranslatedHelpUrlJson) {
    super(isTestOrg, isApacKey, isApacHsmKey, isUsherCodeFeaturePackName, isCompleted, block, is1, locationTrackingMode,
        usherCodeDuration, entityType, organizationId, comHubId, hsmKeyId, providerAlias,
        hsmKeyAlias, serverPrefixEnc, hsmProvidedKeyGuid, instanceServerUrl,
        kmsKeyAlias, clientUrl, clientServiceUrl, supportUrlTranslatedHelpUrlJson, privacyUrlTranslatedHelpUrlJson);
  }

}
