/*
 * Stateless Rx mapper, shared as one instance, that ignores its input and always emits
 * CmdAck.INSTANCE.
 */
package app.usher;

public final class ConstantMapper2 implements io.reactivex.functions.Function {
  public static final ConstantMapper2 INSTANCE = new ConstantMapper2();

  private ConstantMapper2() {
  }

  @Override
  public final Object apply(Object s) {
    return CmdAck.INSTANCE;
  }
}
