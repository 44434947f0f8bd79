/*
 * Subclassing TypeToken keeps List<BeaconItem> as a runtime type, so Gson can parse beacon lists.
 */
package app.usher;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public class BeaconListTypeToken extends TypeToken<List<BeaconItem>> {
    public BeaconListTypeToken(ConfigHolder2 configHolder2) {
    }
}
