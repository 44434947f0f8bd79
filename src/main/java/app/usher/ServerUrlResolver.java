/*
 * Works out which server a scanned link or code points to. resolveServer recognizes three input
 * shapes (app-scheme links, desktop codes starting with C2, and plain QR payloads) and turns each
 * into a normalized server URL, decrypting an encrypted surl parameter with AES. Any failure
 * inside the chain falls back to the current token's server URL and then to schemeName. resolveUrl
 * matches a numeric id against the configured server info, the current token's badges and the
 * stored tokens.
 */
package app.usher;

import android.text.TextUtils;

import java.security.spec.AlgorithmParameterSpec;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ServerUrlResolver {

    public final String schemeName;
    public final Marker4 paramReader;
    public final Callback serverStore;
    public final AppMarker session;
    public final SettingsListener crypto;
    public final InternalConfig.ServerInfo serverInfo;
    /**
     * Scheme passed to isUsherUri to tell app links apart from other input.
     */
    public String scheme;

    public ServerUrlResolver(Marker4 paramReader,
                             String scheme,
                             String schemeName,
                             InternalConfig.ServerInfo internalConfig,
                             AppMarker session,
                             SettingsListener crypto,
                             Callback serverStore)
    {
        this.scheme = scheme;
        this.paramReader = paramReader;
        this.schemeName = schemeName;
        this.serverInfo = internalConfig;
        this.crypto = crypto;
        this.session = session;
        this.serverStore = serverStore;
    }

    /**
     * @param input support url
     */
    public String resolveServer(final String input) {
        // Null or empty input is rejected up front, outside the fallback chain, so it throws
        // instead of falling back.
        if (TextUtils.isEmpty(input)) {
            throw new IllegalArgumentException("params not be null");
        }

        // The parse runs in a Single so that on any exception, onErrorResumeNext uses the current
        // token's serverUrl; if that also fails, onErrorReturnItem gives schemeName. blockingGet
        // makes the whole call synchronous on the caller's thread.
        return io.reactivex.Single.fromCallable(() -> {
            String value;
            if (((UsherUriHelper) this.paramReader).isUsherUri(input, this.scheme)) {
                String encserver = ((UsherUriHelper) this.paramReader).getQueryParameter2(input, "surl");
                if (!TextUtils.isEmpty(encserver)) {
                    String server = null;
                    if (encserver != null) {
                        final String encKey = "746869734973415365637265743c2339";
                        final String iv = "ivVhgvjfYpx6oPNAYCzYVg==";

                        try {
                            // Each pair of hex digits becomes one byte, so the key is half the
                            // string's length.
                            byte[] byteKey = new byte[(encKey.length() / 2)];
                            for (int i = 0; i < encKey.length(); i += 2) {
                                byteKey[(i / 2)] = (byte) ((Character.digit(encKey.charAt(i), 16) << 4) + Character.digit(encKey.charAt(i + 1), 16));
                            }

                            SecretKeySpec key = new SecretKeySpec(byteKey, "AES");
                            byte[] ivByte = ((EncodingHelper) this.crypto).decodeBytes(iv);
                            AlgorithmParameterSpec spec = new IvParameterSpec(ivByte);

                            String transformation = "AES/CBC/PKCS5Padding";
                            Cipher cipher = Cipher.getInstance(transformation);
                            // Mode 2 is Cipher.DECRYPT_MODE; the crypto helper decodes both the
                            // surl value and the IV to bytes before use.
                            cipher.init(2, key, spec);
                            byte[] decrypted = cipher.doFinal(((EncodingHelper) this.crypto).decodeBytes(encserver));
                            server = new String(decrypted, "utf-8");
                        } catch (Exception e) {
                            // Any decryption error is rethrown, which sends the chain to its
                            // fallback.
                            throw new RuntimeException(e);
                        }
                    }

                    if (server == null) {
                        throw new IllegalArgumentException("Invalid uniusher scheme in decrypted server information.");
                    }
                    // The decrypted text is "server" or "server|extra"; more than two pieces is
                    // rejected, and only the first piece is kept, so "a|b" gives "a".
                    String[] parts = this.splitBy(server, "|");
                    if (parts.length > 2) {
                        throw new IllegalArgumentException("Invalid uniusher scheme in decrypted server information : " + server);
                    }
                    value = parts[0];
                } else {
                    // Without surl, a qr parameter is parsed as a QR payload; otherwise the link's
                    // numeric id goes through resolveUrl.
                    value = ((UsherUriHelper) this.paramReader).getQueryParameter2(input, "qr") != null ?
                            this.parseQrUrl(((UsherUriHelper) this.paramReader).getQueryParameter2(input, "qr"))
                            : this.resolveUrl(this.parseServerPort(input));
                }

            } else if (input.startsWith("C2")) {
                String server = null;
                String[] parts = this.splitBy(input.contains("https://") ? input.replaceAll(Pattern.quote("https://"), "") : input, ":");

                for (int index = 0, len = parts.length; index < len; index++) {
                    String[] entries = this.splitBy(parts[index], "=");
                    if (2 == entries.length && entries[0].equals("s")) {
                        server = entries[1];

                        if (index + 1 < parts.length) {
                            String part = parts[(index + 1)];

                            try {
                                Integer port = Integer.valueOf(part);

                                if (port >= 0 && port <= 65535) {
                                    server += ":" + port;
                                }
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                }

                if (server == null) {
                    throw new RuntimeException("No valid server information configured for desktop qrcode");
                }
                value = ServerUrls.normalizeUrl(server);
            } else {
                // Anything else is treated as a raw QR payload.
                value = this.parseQrUrl(input);
            }
            return value;
        }).map(ServerUrls::normalizeUrl).onErrorResumeNext(io.reactivex.Single.fromCallable(() -> ((ServerConfig2) ((ServerTokenRepository) session).getCurrentToken()).serverUrl)).onErrorReturnItem(this.schemeName).blockingGet();
    }

    /**
     * Extract serverUrl from QR code or barcode
     */
    public final String parseQrUrl(String input) {
        String[] parts = this.splitBy(input, ":");
        // Only the text before the first ':' is split on '.'.
        parts = this.splitBy(parts[0], ".");
        // the part after the first '.' is an encoded JSON object with the server "s" and an optional port "p"
        if (parts.length > 1) {
            String json = ((EncodingHelper) this.crypto).decodeString(parts[1]);
            com.google.gson.JsonObject object = new com.google.gson.JsonParser().parse(json).getAsJsonObject();
            String server = object.get("s").getAsString();
            if (object.has("p")) {
                server += ":" + object.get("p").getAsInt();
            }
            return ServerUrls.normalizeUrl(server);
        }
        else {
            // With no '.' section, the whole input is searched for an id, which is then resolved
            // through resolveUrl.
            int port = this.parseServerPort(input);
            return this.resolveUrl(port);
        }
    }

    /**
     * Retrieve port from supportUrl
     */
    public final int parseServerPort(String supportUrl) {
        // Starts at Integer.MIN_VALUE, which is returned when no id is found.
        int port = Integer.MIN_VALUE;
        try {
            // The configured orgId is returned when its decimal digits appear anywhere in the URL;
            // for example, orgId 42 matches a URL containing "1420".
            if (serverInfo != null && supportUrl.contains(String.valueOf(((ServerInfoEntity) serverInfo).orgId))) {
                port = ((ServerInfoEntity) serverInfo).orgId;
            }
        } catch (Exception e) {
            // This branch runs only when the check above throws. It then parses the third
            // ':'-separated piece, and a non-number leaves the initial value.
            if (supportUrl != null) {
                String[] parts = this.splitBy(supportUrl, ":");
                String serverPort;
                if (parts.length >= 3) {
                    serverPort = parts[2];
                } else {
                    serverPort = null;
                }
                if (serverPort != null) {
                    try {
                        port = Integer.valueOf(serverPort);
                    } catch (Exception ex) {

                    }
                }
            }
        }
        return port;
    }

    /**
     * Resolves server url base on the port provided
     * - returns the configured server url if the current token does not match the scheme
     * - returns the current server url if one of its badges belongs to the port
     * - returns the configured server url if it is the server url of a known token
     * - throws exception if none of the conditions meets
     */
    public final String resolveUrl(int port) {
        if (serverInfo == null) {
            throw new RuntimeException("No server url configured");
        } else if (port == ((ServerInfoEntity) serverInfo).orgId) {
            String supportUrl = ServerUrls.normalizeUrl(((ServerInfoEntity) serverInfo).serverUrl);

            // Verify support url is the current or another usher ap known to the app
            boolean schemeUrl = ((ServerTokenRepository) this.session).getCurrentToken().matches(this.schemeName);
            if (!schemeUrl) {
                return supportUrl;
            }
            String url = ((ServerConfig2) ((ServerTokenRepository) this.session).getCurrentToken()).serverUrl;

            for (BadgeIdOrgIdEntity badgeOrg : (List<BadgeIdOrgIdEntity>) (List) ((BadgeListCache) this.serverStore).loadBadges(url)) {
                int portId = badgeOrg.orgId;
                if (portId == port) {
                    return url;
                }
            }

            // The normalized configured URL is compared against each stored token's serverUrl as
            // stored.
            for (Selection appToken : ((ServerTokenRepository) this.session).loadTokens()) {
                ServerConfig2 token = (ServerConfig2) appToken;
                if (supportUrl.equals(token.serverUrl)) {
                    return supportUrl;
                }
            }
            throw new RuntimeException("No server url configured");
        } else {
            throw new RuntimeException("No server url configured");
        }
    }

    public final String[] splitBy(String input, String chunk) {
        // Pattern.quote makes the separator literal, since split takes a regex: splitting "a|b" on
        // "|" gives ["a", "b"], while an unquoted "|" would split between every character. split
        // also drops trailing empty pieces.
        return input.split(Pattern.quote(chunk));
    }

}
