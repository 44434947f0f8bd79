package app.usher;

/**
 * RxJava function that maps a CountryEntity to its countryCode, using one shared instance.
 */
public final class ValueExtractor4 implements io.reactivex.functions.Function {
  public static final ValueExtractor4 INSTANCE = new ValueExtractor4();

  private ValueExtractor4() {
  }

  @Override
  public final Object apply(final Object it) {
    return ((CountryEntity) it).countryCode;
  }
}
