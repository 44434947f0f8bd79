/*
 * Immutable holder of a link's type, subtitle, label and url, all set once by the constructor.
 */
package app.usher;

public class LinkInfo {

    public final LinkType type;

    public final String subtitle;

    public final String label;

    public final String url;

    public LinkInfo(LinkType type, String subtitle, String label, String url) {
        this.label = label;
        this.subtitle = subtitle;
        this.type = type;
        this.url = url;
    }

}
