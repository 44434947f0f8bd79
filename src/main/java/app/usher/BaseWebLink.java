package app.usher;

/**
 * The server instance item as a {@link WebLink}; its url is never null.
 */
public abstract class BaseWebLink extends ServerInstanceBean implements WebLink, ServerInstance {
    public BaseWebLink(String url) {
        super(url);
    }
}
