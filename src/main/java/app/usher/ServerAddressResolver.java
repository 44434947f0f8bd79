/*
 * Finds the server a push came from by checking the top-level server_host and server_port keys
 * first, then the same keys inside the JSON info entry, and finally the current token's server
 * URL. A URL is built only from a complete host and port pair.
 */
package app.usher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;

public class ServerAddressResolver {

    public DataSource configSource;

    public ServerAddressResolver(DataSource configSource) {
        this.configSource = configSource;
    }

    public String resolveServerAddress(Map<String, String> pushData) {

        String host = pushData.get("server_host");
        String port = pushData.get("server_port");

        String serverAddr = null;
        if (host != null && port != null) {
            return ServerUrls.buildUrl(host, port);
        } else {
            // the address may also come inside the JSON "info" entry
            String info = pushData.get("info");
            // When the top-level keys are absent, info may hold a JSON object carrying both
            // server_host and server_port.
            JsonObject reader = info != null ? new JsonParser().parse(info).getAsJsonObject() : new JsonObject();
            // Gson throws on an info value that is not a JSON object, so such a payload never
            // reaches the fallback below.
            host = reader.has("server_host") ? reader.get("server_host").getAsString() : null;
            port = reader.has("server_port") ? reader.get("server_port").getAsString() : null;
            if (host != null && port != null) {
                serverAddr = ServerUrls.buildUrl(host, port);
            }
        }
        // Example: with only server_host at top level and no info, serverAddr stays null, so the
        // current token's serverUrl is returned.
        if (serverAddr == null) {
            ServerConfig2 currentServer = (ServerConfig2) ((ServerTokenRepository) configSource).getCurrentToken();
            serverAddr = currentServer.serverUrl;
        }
        return serverAddr;
    }
}
