/*
 * Turns an app deep link into a BadgeItem. The link's host chooses the secondary type, query
 * parameters fill the badge id, org type, QR code and redirect, and the resolver supplies the
 * server.
 */
package app.usher;

import java.util.regex.Pattern;

/**
 * parser for usherapp deeplink
 */
public class DeepLinkParser {

    public final Marker4 urlHelper;
    public final ServerUrlResolver linkResolver;

    public DeepLinkParser(Marker4 urlHelper,
                          ServerUrlResolver linkResolver) {
        this.urlHelper = urlHelper;
        this.linkResolver = linkResolver;
    }

    /**
     * parse uniusher and return badge information
     */
    public BadgeItem parse(String supportUrl) {
        String server = this.linkResolver.resolveServer(supportUrl);

        BadgeItem.Builder builder = BadgeItem.newBuilder();
        builder.setLabel(supportUrl);
        // The same builder object is cast to reach serverInfo, qrcode and redirectUri, so
        // newBuilder must return a BadgeMessageBuilder.
        BadgeMessage.BadgeMessageBuilder messageBuilder = (BadgeMessage.BadgeMessageBuilder) builder;
        messageBuilder.serverInfo = server;
        String host = ((UsherUriHelper) this.urlHelper).getHost(supportUrl);
        if ("cs".equals(host)) {
            builder.setSecondaryType(106);
        } else if ("rb".equals(host)) {
            builder.setSecondaryType(1001);
            builder.setBadgeId(((UsherUriHelper) this.urlHelper).getQueryParameter2(supportUrl, "code"));
        } else if ("ab".equals(host)) {
            builder.setSecondaryType(1002);
            builder.setBadgeId(((UsherUriHelper) this.urlHelper).getQueryParameter2(supportUrl, "code"));
        } else if ("ao".equals(host)) {
            builder.setSecondaryType(1003);
            // Integer.valueOf throws NumberFormatException if org_id is absent or not a number.
            builder.setType(Integer.valueOf(((UsherUriHelper) this.urlHelper).getQueryParameter2(supportUrl, "org_id")));
        } else if (!"authorizeweb".equals(host) && !"authorize".equals(host)) {
            // Any host other than cs, rb, ab, ao, authorize or authorizeweb is rejected, with the
            // raw link in the message.
            throw new RuntimeException("Unsupported deep link host : " + host + ", raw deep link:" + supportUrl);
        } else {
            builder.setSecondaryType("authorizeweb".equals(host) ? 1000002 : 1000001);
            String value = ((UsherUriHelper) this.urlHelper).getQueryParameter2(supportUrl, "qr");
            builder.setLabel(value);
            messageBuilder.qrcode = value;
            messageBuilder.redirectUri = ((UsherUriHelper) this.urlHelper).getQueryParameter2(supportUrl, "redirect_uri");
            // Pattern.quote makes the colon a literal separator, and the second field becomes the
            // type. For example, qr "x:42:y" gives 42, and a qr without a colon throws
            // ArrayIndexOutOfBoundsException.
            String[] components = value.split(Pattern.quote(":"));
            builder.setType(Integer.valueOf(components[1]));
        }
        return builder.build();
    }
}
