package app.usher;

/**
 * The deep link parser as the data consumer's item list loader is handed it: it turns the scanned
 * text into a request.
 */
public class ServerRepository extends DeepLinkParser {
    public ServerRepository(Marker4 urlHelper, ServerUrlResolver linkResolver) {
        super(urlHelper, linkResolver);
    }
}
