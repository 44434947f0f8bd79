/*
 * Dagger factory that creates a new ProfilePhotoUploaderImpl per get(), handing it the BadgeApi
 * Provider itself rather than a resolved instance.
 */
package app.usher;

public final class ProfilePhotoUploaderFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<BadgeApi> apiProvider;

  @Override
  public Object get() {
    return new ProfilePhotoUploaderImpl(apiProvider);
  }

  public ProfilePhotoUploaderFactory(javax.inject.Provider<BadgeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }
}
