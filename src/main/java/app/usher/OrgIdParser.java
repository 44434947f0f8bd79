/*
 * Reads one colon-separated segment of an org id as an int; for example, "12:34" with index 1
 * gives 34.
 */
package app.usher;

import java.util.regex.Pattern;

public class OrgIdParser {
    public int parseIntSegment(String value, int index) {
        // A limit of -1 keeps trailing empty segments, so "12:" at index 1 gives "" and so the
        // rethrown error.
        String segment = value.split(Pattern.quote(":"), -1)[index];
        try {
            return Integer.valueOf(segment).intValue();
        } catch (NumberFormatException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("OrgId invalid: ");
            sb.append(e.getMessage());
            throw new NumberFormatException(sb.toString());
        }
    }
}
