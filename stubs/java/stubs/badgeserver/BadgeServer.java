package stubs.badgeserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.security.KeyStore;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

/**
 * Stands in for the organisation's badge server, which can't be had here: a small https server
 * on this machine's loopback interface that answers the calls the app makes (app.usher.BadgeApi,
 * the meta/version call of app.usher.OneWayApi, "signcsr" of app.usher.CsrSigningService, the
 * oauth2/token refresh of app.usher.TokenInterceptor and the form login) from its own state,
 * seeded from stubs/badgeserver/seed.json. Its certificate and CA are made at start
 * (stubs.badgeserver.Pki); the app trusts it through its own trust settings (the memorizing trust
 * manager keeps a host's first certificate).
 *
 * <p>Start it alone with {@code java ... stubs.badgeserver.BadgeServer PORT [SEED]} (port 0 picks
 * a free one). It prints the server address and what a new user of the organisation receives:
 * the org login link and the code to scan, both carrying the server as the app reads it.
 */
public final class BadgeServer {
    /** Its host: localhost, or another loopback address (-Dbadgeserver.host=127.0.0.2) for a second server beside the first. */
    public static final String HOST = System.getProperty("badgeserver.host", "localhost");
    public static final String TRUST_STORE_PASSWORD = "changeit";
    /** The labels of what main prints, one a line, for whoever reads them (the tests' host). */
    public static final String PRINTS_ADDRESS = "Badge server stand-in at ";
    public static final String PRINTS_LINK = "Org login link for a new user: ";
    public static final String PRINTS_CODE = "Code to scan: ";
    public static final String PRINTS_TRUST_STORE = "Its CA, for the device's trust store: ";

    /** One endpoint's work; the path's groups are the endpoint's path parameters. */
    public interface Route {
        void handle(Call call, Matcher path) throws Exception;
    }

    public static final class Entry {
        public final String method;
        public final Pattern path;
        public final Route route;

        public Entry(String method, Pattern path, Route route) {
            this.method = method;
            this.path = path;
            this.route = route;
        }
    }

    public final State state;
    public final Pki pki;
    public final List<Entry> routes = new ArrayList<>();
    public HttpsServer httpServer;
    public ExecutorService executor;
    public final UserCodeHandler userCodes;

    public BadgeServer(State state) throws Exception {
        this.state = state;
        this.pki = new Pki(HOST);
        new MetaHandler(this).register();
        new CertificateHandler(this).register();
        new SessionHandler(this).register();
        new BadgeHandler(this).register();
        new KeyHandler(this).register();
        new CodeHandler(this).register();
        new InboxHandler(this).register();
        new LocationHandler(this).register();
        new DeviceHandler(this).register();
        new PairingHandler(this).register();
        new PushHandler(this).register();
        new CertificatePolicyHandler(this).register();
        userCodes = new UserCodeHandler(this);
        userCodes.register();
        new AdminHandler(this).register();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: BadgeServer PORT [SEED_JSON]");
            System.exit(2);
        }
        Path seed = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs", "badgeserver", "seed.json");
        BadgeServer server = start(Integer.parseInt(args[0]), seed);
        System.out.println(PRINTS_ADDRESS + server.url());
        System.out.println(PRINTS_LINK + server.orgLoginLink());
        System.out.println(PRINTS_CODE + server.serverCode());
        System.out.println("Server address for ServerConfigurationActivity (extra_server_url): " + server.url());
        Path trustStore = server.writeTrustStore(Paths.get("target", HOST.equals("localhost") ? "badge-server-trust.p12" : "badge-server-trust-" + HOST + ".p12"));
        System.out.println(PRINTS_TRUST_STORE + trustStore + " (password " + TRUST_STORE_PASSWORD + ")");
        server.userCodes.print();
    }

    /**
     * Writes this server's CA into a PKCS12 trust store, as an organisation hands its CA to the
     * devices that use its server; the host of the app installs it (javax.net.ssl.trustStore).
     */
    public Path writeTrustStore(Path file) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("badge-server-ca", pki.caCertificate);
        Files.createDirectories(file.toAbsolutePath().getParent());
        try (OutputStream out = Files.newOutputStream(file)) {
            store.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        return file;
    }

    /** Starts the stand-in on the loopback interface; port 0 picks a free port. */
    public static BadgeServer start(int port, Path seed) throws Exception {
        BadgeServer server = new BadgeServer(State.load(seed));
        server.listen(port);
        return server;
    }

    public void listen(int port) throws Exception {
        SSLContext context = pki.serverContext();
        httpServer = HttpsServer.create(new InetSocketAddress(HOST.equals("localhost") ? InetAddress.getLoopbackAddress() : InetAddress.getByName(HOST), port), 0);
        httpServer.setHttpsConfigurator(new HttpsConfigurator(context) {
            @Override
            public void configure(HttpsParameters parameters) {
                SSLParameters ssl = context.getDefaultSSLParameters();
                // the device certificate from signcsr is asked for; "one_way" calls come without one
                ssl.setWantClientAuth(true);
                parameters.setSSLParameters(ssl);
            }
        });
        httpServer.createContext("/", exchange -> dispatch(new Call(this, exchange)));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "badge-server");
            thread.setDaemon(true);
            return thread;
        });
        httpServer.setExecutor(executor);
        httpServer.start();
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    /** The address in the form the app stores it (app.usher.ServerUrls: https, host, port and a slash). */
    public String url() {
        return "https://" + HOST + ":" + port() + "/";
    }

    /**
     * The code a new user scans: "x." + base64 of {"s": host, "p": port} + ":" + org id, the form
     * app.usher.ServerUrlResolver.parseQrUrl reads the server from.
     */
    public String serverCode() {
        JsonObject server = new JsonObject();
        server.addProperty("s", HOST);
        server.addProperty("p", port());
        return "x." + Base64.getEncoder().encodeToString(server.toString().getBytes(StandardCharsets.UTF_8))
                + ":" + state.seed.organization.id;
    }

    /** The org login deep link (host "ao", app.usher.DeepLinkParser), carrying the server in "qr". */
    public String orgLoginLink() {
        return "uniusher://ao?org_id=" + state.seed.organization.id + "&qr=" + URLEncoder.encode(serverCode(), StandardCharsets.UTF_8);
    }

    /** The recovery link a recovery e-mail carries (host "rb", app.usher.DeepLinkParser). */
    public String recoveryLink(String scheme, String code) {
        return (scheme == null || scheme.isEmpty() ? "uniusher" : scheme) + "://rb?code=" + URLEncoder.encode(code, StandardCharsets.UTF_8)
                + "&qr=" + URLEncoder.encode(serverCode(), StandardCharsets.UTF_8);
    }

    public void route(String method, String path, Route route) {
        routes.add(new Entry(method, Pattern.compile(path), route));
    }

    public void dispatch(Call call) throws IOException {
        String path = call.exchange.getRequestURI().getPath();
        boolean pathKnown = false;
        try {
            for (Entry entry : routes) {
                Matcher matcher = entry.path.matcher(path);
                if (!matcher.matches()) {
                    continue;
                }
                pathKnown = true;
                if (entry.method.equals(call.method())) {
                    synchronized (state) {
                        entry.route.handle(call, matcher);
                    }
                    log(call, path, "ok");
                    return;
                }
            }
            throw pathKnown ? new Call.Failure(405, "METHOD_NOT_ALLOWED", "Method not allowed")
                    : new Call.Failure(404, "NOT_FOUND", "Not found: " + path);
        } catch (Call.Failure failure) {
            log(call, path, failure.status + " " + failure.getMessage());
            call.error(failure);
        } catch (Exception e) {
            log(call, path, "500 " + e);
            call.error(new Call.Failure(500, "SERVER_ERROR", String.valueOf(e.getMessage())));
        }
    }

    public void log(Call call, String path, String outcome) {
        System.out.println(call.method() + " " + path + " -> " + outcome);
    }
}
