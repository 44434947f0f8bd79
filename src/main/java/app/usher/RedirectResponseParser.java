/*
 * Turns a login redirect response into a BadgeLoginModel: credentials, user id, and badge and
 * organization ids come from the Location header's parameters, and the X-Usher-Credential header
 * is passed through unchanged.
 */
package app.usher;

import java.util.Objects;
import javax.inject.Provider;

/**
 * The main parser of the redirect response.
 */
public class RedirectResponseParser implements LocationMarker {

  public final Provider<BadgeApi> keyProvider;
  /**
   * Utility class to work with URI.
   */
  public final Marker4 urlParser;

  public RedirectResponseParser(
      Provider<BadgeApi> keyCache, Marker4 urlParser) {
    this.keyProvider = keyCache;
    this.urlParser = urlParser;
  }

  public final CountSource parseRedirect(retrofit2.Response<Object> response) {
    // OkHttp's headers().get returns null for an absent header; the credential header may stay
    // null, but a missing Location throws NullPointerException below.
    String location = response.raw().headers().get("Location");
    String xUsherCredentials = response.raw().headers().get("X-Usher-Credential");

    // Fragment parameters become query parameters, for example cb?userId=u#access_token=a becomes
    // cb?userId=u&access_token=a, so one lookup finds values on either side of the hash.
    location = Objects.requireNonNull(location).replaceAll("#", "&");

    String refreshToken = ((UriQueryParser) urlParser).getQueryParameter2(location, "refresh_token");
    String accessToken = ((UriQueryParser) urlParser).getQueryParameter2(location, "access_token");
    String discoveryId = ((UriQueryParser) urlParser).getQueryParameter2(location, "discovery_id");

    RecoveryToken credentials = new RecoveryToken(
        accessToken, refreshToken, discoveryId);
    String userId = ((UriQueryParser) urlParser).getQueryParameter2(location, "userId");
    // A missing userId fails here, after the token values have already been read.
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    // Integer.valueOf throws NumberFormatException when badge_id or org_id is absent or not a
    // decimal integer.
    Integer badgeId = Integer.valueOf(((UriQueryParser) urlParser).getQueryParameter2(location, "badge_id")).intValue();
    Integer orgId = Integer.valueOf(((UriQueryParser) urlParser).getQueryParameter2(location, "org_id")).intValue();
    String missing = "";
    if (orgId == null) {
      missing = "" + " orgId";
    }
    if (badgeId == null) {
      missing = missing + " badgeId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new BadgeLoginModel(userId, credentials, xUsherCredentials, orgId, badgeId);
  }
}
