/*
 * Stateless RxJava function that maps a CloudServerItem to its serverUrl; the one shared INSTANCE
 * serves every caller.
 */
package app.usher;

public final class FavoriteFieldExtractor implements io.reactivex.functions.Function {
   public static final FavoriteFieldExtractor INSTANCE = new FavoriteFieldExtractor();

   private FavoriteFieldExtractor() {
   }

   @Override
   public final Object apply(Object item) {
      return ((CloudServerItem) item).serverUrl;
   }
}
