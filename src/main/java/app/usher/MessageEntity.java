/*
 * Declares the sender of an inbox entry as a JsonModel.Config whose version is its badge id, with
 * a builder whose named setters also answer to ConfigBuilder's generic setters. Code that fills a
 * ConfigBuilder generically through setIntValue, setStringValue, setHost, setPath, setToken and
 * setLabel therefore sets badgeId, name, initial, imageUrl, orgName and title, in that order.
 */
package app.usher;

/**
 * The names SenderEntity is declared under: Sender is the sender part of an inbox entity
 * (JsonModel.Config), Sender.Builder its builder.
 */
public abstract class MessageEntity {

    public abstract static class Sender extends JsonModel.Config {

        public abstract int getBadgeId();

        @Override
        public int getVersion() {
            // Anything that reads a Config's version from a Sender gets its badge id: a sender
            // built with badgeId 42 reports version 42.
            return getBadgeId();
        }

        public abstract static class Builder extends JsonModel.Config.ConfigBuilder {
            public abstract Builder badgeId(int badgeId);

            public abstract Builder name(String name);

            public abstract Builder initial(String initial);

            public abstract Builder imageUrl(String imageUrl);

            public abstract Builder orgName(String orgName);

            public abstract Builder title(String title);

            @Override
            public abstract Sender build();

            // The setters JsonModel.Config.ConfigBuilder declares, in the order of the properties.
            @Override
            public JsonModel.Config.ConfigBuilder setIntValue(int value) {
                // Each generic override returns what its named setter returns, so a chain can mix
                // the generic and the named setters.
                return badgeId(value);
            }

            @Override
            public JsonModel.Config.ConfigBuilder setStringValue(String value) {
                return name(value);
            }

            @Override
            public JsonModel.Config.ConfigBuilder setHost(String value) {
                // On a sender, setHost carries the initial and setPath the image URL, not a host
                // or a path.
                return initial(value);
            }

            @Override
            public JsonModel.Config.ConfigBuilder setPath(String value) {
                return imageUrl(value);
            }

            @Override
            public JsonModel.Config.ConfigBuilder setToken(String value) {
                // setToken fills the organization name and setLabel the title, so a generic token
                // or label value ends up as sender text.
                return orgName(value);
            }

            @Override
            public JsonModel.Config.ConfigBuilder setLabel(String value) {
                return title(value);
            }
        }
    }
}
