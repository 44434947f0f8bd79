/*
 * A stateless RxJava mapper that returns a KeyModel's keyEntity; its input must be a KeyModel.
 */
package app.usher;

public final class ValueExtractor2 implements io.reactivex.functions.Function {
  public static final ValueExtractor2 INSTANCE = new ValueExtractor2();

  private ValueExtractor2() {
  }

  @Override
  public final Object apply(Object v) {
    return ((KeyModel) v).keyEntity;
  }
}
