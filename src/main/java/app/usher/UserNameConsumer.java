package app.usher;

/**
 * The server check of an inbox reply: the item's server url must be the current server's. The
 * sync task's validator throws 10037 for a server no stored token has and 10033 for a stored one
 * that is not the current one.
 */
public final class UserNameConsumer implements io.reactivex.functions.Consumer<String> {
  private final SyncTask task;

  public UserNameConsumer(SyncTask task) {
    this.task = task;
  }

  @Override
  public final void accept(String serverUrl) {
    this.task.validator.checkExists(serverUrl);
  }
}
