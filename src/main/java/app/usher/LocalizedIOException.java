/*
 * An IOException whose longer constructor formats the message in the default locale, with lat, lon
 * and accuracy as format arguments.
 */
package app.usher;

import java.io.IOException;
import java.util.Locale;

public class LocalizedIOException extends IOException {

    public LocalizedIOException(String message) {
        super(message);
    }

    public LocalizedIOException(String message, String lat, float lon, float accuracy) {
        super(String.format(Locale.getDefault(), message, lat, Float.valueOf(lon), Float.valueOf(accuracy)));
    }
}
