/*
 * Runs the push token sync task with a callback whose progress and error hooks both do nothing, so
 * sync reports nothing back to its caller.
 */
package app.usher;

public class DataHolder {
  public PushTokenSyncTask source;

  public DataHolder(PushTokenSyncTask source) {
    this.source = source;
  }

  /**
   * Runs the push token sync.
   */
  public void sync() {
    source.execute(new CallbackHandler());
  }

  private class CallbackHandler extends AtomicDisposable {
    @Override
    public void showProgress() {

    }

    @Override
    public void showError(ErrorCodeException e) {

    }
  }
}
