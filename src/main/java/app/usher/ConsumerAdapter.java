/*
 * Disposable subscriber whose completion and error callbacks both do nothing.
 */
package app.usher;

public class ConsumerAdapter extends AtomicDisposable {

  @Override
  public void onComplete() {

  }

  @Override
  public void showError(ErrorCodeException error) {

  }


  public ConsumerAdapter(Listener5 listener) {
  }
}
