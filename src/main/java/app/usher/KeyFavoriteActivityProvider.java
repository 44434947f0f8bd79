/*
 * Dagger factory that hands out the activity stored in the module; get returns whatever that field
 * holds at call time and throws NullPointerException with this message when it is null.
 */
package app.usher;

import com.ralrerix.usher.KeyFavoriteEditActivity;

public final class KeyFavoriteActivityProvider implements dagger.internal.Factory {
   public final KeyFavoriteEditActivity.ActivityModule activityFactory;

   public KeyFavoriteActivityProvider(KeyFavoriteEditActivity.ActivityModule activityFactory) {
      this.activityFactory = activityFactory;
   }

   @Override
   public Object get() {
      KeyFavoriteEditActivity activity = this.activityFactory.activity;
      dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
      return activity;
   }
}
