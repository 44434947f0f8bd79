/*
 * Captures the generic type List<UsherBaseModel> so Gson can read a JSON array into that list
 * type.
 */
package app.usher;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public class ListTypeToken extends TypeToken<List<UsherBaseModel>> {
  public ListTypeToken(UserProfileMapper paramUserProfileMapper) {}
}
