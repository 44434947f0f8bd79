/*
 * Singleton Rx function that pulls the beacon bean list out of a BeaconDto.
 */
package app.usher;

public final class IdExtractor2 implements io.reactivex.functions.Function {
  public static final IdExtractor2 INSTANCE = new IdExtractor2();

  private IdExtractor2() {
  }

  @Override
  public final Object apply(Object obj) {
    return ((BeaconDto) obj).beaconBeanList;
  }
}
