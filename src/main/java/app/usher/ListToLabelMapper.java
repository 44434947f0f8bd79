/*
 * Stateless Rx mapper, shared as one instance, that discards its input and emits CmdAck.INSTANCE.
 */
package app.usher;

public final class ListToLabelMapper implements io.reactivex.functions.Function {
  public static final ListToLabelMapper INSTANCE = new ListToLabelMapper();

  private ListToLabelMapper() {
  }

  @Override
  public final Object apply(Object labels) {
    return CmdAck.INSTANCE;
  }
}
