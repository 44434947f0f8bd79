package app.usher;

import java.util.List;

/**
 * Type token for List<String>; the builder argument is not used.
 */
public class StringListTypeToken extends f.h.e.g0.a<List<String>> {
    public StringListTypeToken(PushMessageBuilder builder) {
    }
}
