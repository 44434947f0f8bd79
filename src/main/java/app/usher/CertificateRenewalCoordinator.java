/*
 * Holds a renewal listener and two collaborators, and supplies an inner ResultObserver that
 * forwards each result to that listener.
 */
package app.usher;

public class CertificateRenewalCoordinator {

  public class RenewCallback extends ResultObserver {
    @Override
    public void onSuccess(Object o) {
      // The result is cast unchecked: a non-Boolean value throws ClassCastException, while null
      // passes through as null.
      Boolean value = (Boolean) o;
      listener.onSuccess(value);
    }

    @Override
    public void onFailure(ErrorCodeException e) {
      listener.onError(e);
    }
  }

  public interface RenewListener {

    void onSuccess(Boolean value);

    void onError(ErrorCodeException error);
  }

  public final RenewListener listener;
  public final CacheCleaner service;
  public final StatusQuery storage;

  public CertificateRenewalCoordinator(RenewListener listener, CacheCleaner service, StatusQuery storage) {
    this.listener = listener;
    this.service = service;
    this.storage = storage;
  }
}
