/*
 * Looks up the cached badge list for the current server token's URL. For the first entry with a
 * matching id, it fetches that entry's organization record and extracts a name, blocking the
 * calling thread until the fetch finishes.
 */
package app.usher;

import java.util.List;

/**
 * Resolves a badge's name from its id for the current server token.
 */
public class BadgeNameResolver {

  public final DataSource session;
  public final KeyDetailListener nameRepository;
  public final BeaconClient store;

  public BadgeNameResolver(DataSource session, KeyDetailListener nameRepository, BeaconClient store) {
    this.session = session;
    this.nameRepository = nameRepository;
    this.store = store;
  }

  /**
   * Returns null when no cached badge matches, and an empty string when the fetch fails.
   */
  public String findNameById(int badgeId) {
    final Selection localSession = ((ServerTokenRepository) session).getCurrentToken();
    final BadgeListCache cache = (BadgeListCache) this.store;

    final List<BadgeIdOrgIdEntity> badges = (List) cache.loadBadges(((ServerToken) localSession).serverUrl);
    for (BadgeIdOrgIdEntity badge : badges) {
      if (badge.badgeId == badgeId) {
        return (String) ((KeyDetailRepository) nameRepository).fetchBadge(badge.orgId)
            .map(TagExtractor.instance)
            .onErrorReturnItem("")
            .blockingGet();
      }
    }

    return null;
  }
}
