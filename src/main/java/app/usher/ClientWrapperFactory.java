package app.usher;

public final class ClientWrapperFactory implements g.b.b {
  public final j.a.a<f.h.e.k_2> clientProvider;

  public ClientWrapperFactory(j.a.a<f.h.e.k_2> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Each get() wraps a newly resolved client in a new ErrorInterceptor.
    return new ErrorInterceptor(clientProvider.get());
  }
}
