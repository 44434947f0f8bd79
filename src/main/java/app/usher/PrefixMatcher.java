/*
 * Maps the string list from its source to the shortest leading piece of text, one to three
 * characters long, that appears in the list, or to an empty string when none does.
 */
package app.usher;

import java.util.List;

import io.reactivex.Single;

public class PrefixMatcher extends RetryableObservable<String> {

    public StringListLoader2 source;
    public String text;

    public PrefixMatcher(TaskExecutor configProvider, ConfigMarker5 logProvider, StringListLoader2 source) {
        super(configProvider, logProvider);

        this.source = source;
    }

    @Override
    public Single<String> createObservable() {
        return source.createObservable()
                .map(this::findPrefix);
    }

    public String findPrefix(List<String> strings) {
        // A text of three characters or fewer yields an empty result. text must be set before
        // subscribing, because a null text throws here.
        if (text.length() <= 3) {
            return "";
        }

        String prefix = "";
        String substring = "";
        int i = 1;
        // Tries lengths 1, 2 and 3 and stops at the first hit, so the shortest match wins: "abcd"
        // with ["ab", "abc"] returns "ab".
        do {
            substring = text.substring(0, i);

            if (strings.contains(substring)) {
                prefix = substring;
                break;
            }

            i++;
        } while (i <= 3);

        return prefix;
    }
}
