/*
 * Gson type token for List<String>; the builder argument is ignored.
 */
package app.usher;

import java.util.List;

public class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
    public StringListTypeToken(PushMessageBuilder builder) {
    }
}
