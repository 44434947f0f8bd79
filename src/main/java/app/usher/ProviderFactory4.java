/*
 * Builds a new BannerModel on every get. It passes in the ReloadBadgeTask provider itself rather
 * than a task, and resolves the JsonMessage right away.
 */
package app.usher;

import app.usher.Factory;

import javax.inject.Provider;

public final class ProviderFactory4 implements Factory<BannerModel> {
  public final Provider<ReloadBadgeTask> reloadBadgeTaskProvider;

  public final Provider<JsonMessage> jsonMessageProvider;

  public ProviderFactory4(
      Provider<ReloadBadgeTask> reloadBadgeTaskProvider, Provider<JsonMessage> jsonMessageProvider) {
    this.reloadBadgeTaskProvider = reloadBadgeTaskProvider;
    this.jsonMessageProvider = jsonMessageProvider;
  }

  @Override
  public BannerModel get() {
    return new BannerModel(reloadBadgeTaskProvider, jsonMessageProvider.get());
  }
}
