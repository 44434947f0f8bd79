/*
 * Clears what is kept for one server. For each stored token whose URL equals the given name, it
 * loads that server's badges, clears its database and certificate data, then runs the save-setting
 * use case once per badge.
 */
package app.usher;

import java.util.List;

/**
 * Removes the stored data and badges that belong to a server.
 */
public class EntityRemover {
  public SaveSettingUseCase store;

  public AppMarker source;

  public ServerCertificateStore helper;

  public Callback database;

  public EntityRemover(SaveSettingUseCase store,
                       AppMarker source,
                       ServerCertificateStore helper,
                       Callback database) {
    this.store = store;
    this.source = source;
    this.helper = helper;
    this.database = database;
  }

  public void removeByName(String serverName) {
    for (Selection token : source.loadTokens()) {
      if (token.getServerUrl().equals(serverName)) {
        List<DefaultSettings> badgeInfos = database.loadBadges(token.getServerUrl());
        database.clearDatabase(token.getServerUrl());
        helper.clearServer(token.getServerUrl());
        for (DefaultSettings badgeInfo : badgeInfos) {
          store.withValue(((BadgeIdOrgIdEntity) badgeInfo).getBadgeId(), token.getServerUrl());
          // withValue has to come first so the built Completable acts on this badge.
          // onErrorComplete drops a failure so later badges still run, and blockingAwait blocks
          // the calling thread until each one ends.
          store.buildCompletable().onErrorComplete().blockingAwait();
        }
      }
    }
  }
}
