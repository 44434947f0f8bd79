package app.usher;

public final class ProfilePhotoUploaderFactory implements g.b.b {
  public final j.a.a<BadgeApi> apiProvider;

  @Override
  public Object get() {
    return new ProfilePhotoUploaderImpl(apiProvider);
  }

  public ProfilePhotoUploaderFactory(j.a.a<BadgeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }
}
