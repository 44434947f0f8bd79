/*
 * Immutable value describing a message sender: a badge id, a name, an initial, an image URL, and
 * an optional org name and title. The constructor and the builder setters reject a null name,
 * initial or imageUrl, so equals and hashCode can call methods on those three without null checks.
 * SenderEntityBuilder gathers fields through chained setters, and build checks that every required
 * field is set before it constructs the sender. The set-prefixed methods forward to the plain
 * setters.
 */
package app.usher;

public abstract class SenderEntity extends MessageEntity.Sender {

    public final int badgeId;

    public final String name;

    public final String initial;

    public final String imageUrl;

    public final String orgName;

    public final String title;

    @Override
    public int getBadgeId() {
        return badgeId;
    }

    public SenderEntity(int badgeId, String name, String initial, String imageUrl, String orgName,
                        String title) {
        this.badgeId = badgeId;
        // Required fields are checked in order, so when several are null only the first one is
        // named in the exception.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (initial == null) {
            throw new NullPointerException("Null initial");
        }
        this.initial = initial;
        if (imageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrl = imageUrl;
        // orgName and title may be null; equals and hashCode handle them null-safely.
        this.orgName = orgName;
        this.title = title;
    }

    @Override
    public String toString() {
        return "SenderEntity{"
                + "badgeId=" + badgeId + ", "
                + "name=" + name + ", "
                + "initial=" + initial + ", "
                + "imageUrl=" + imageUrl + ", "
                + "orgName=" + orgName + ", "
                + "title=" + title
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MessageEntity.Sender) {
            SenderEntity that = (SenderEntity) o;
            return (this.badgeId == that.badgeId)
                    && (this.name.equals(that.name))
                    && (this.initial.equals(that.initial))
                    && (this.imageUrl.equals(that.imageUrl))
                    && ((this.orgName == null) ? (that.orgName == null) :
                    this.orgName.equals(that.orgName))
                    && ((this.title == null) ? (that.title == null) :
                    this.title.equals(that.title));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes all six fields in declaration order, multiplying by 1000003 before XORing each one
        // in; a null orgName or title contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.badgeId;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.initial.hashCode();
        h *= 1000003;
        h ^= this.imageUrl.hashCode();
        h *= 1000003;
        h ^= (this.orgName == null) ? 0 : this.orgName.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        return h;
    }

    public static final class SenderEntityBuilder extends MessageEntity.Sender.Builder {
        /**
         * Boxed so build can tell an unset badgeId (null) apart from an explicit 0.
         */
        public Integer badgeId;
        public String name;
        public String initial;
        public String imageUrl;
        public String orgName;
        public String title;

        @Override
        public MessageEntity.Sender.Builder badgeId(int badgeId) {
            this.badgeId = badgeId;
            return this;
        }


        @Override
        public MessageEntity.Sender.Builder name(String name) {
            // Null is rejected here, so the failure surfaces at the call that passed it rather
            // than later in build.
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }


        @Override
        public MessageEntity.Sender.Builder initial(String initial) {
            if (initial == null) {
                throw new NullPointerException("Null initial");
            }
            this.initial = initial;
            return this;
        }


        @Override
        public MessageEntity.Sender.Builder imageUrl(String imageUrl) {
            if (imageUrl == null) {
                throw new NullPointerException("Null imageUrl");
            }
            this.imageUrl = imageUrl;
            return this;
        }


        @Override
        public MessageEntity.Sender.Builder orgName(String orgName) {
            // Optional fields accept null, which overwrites any earlier value.
            this.orgName = orgName;
            return this;
        }


        @Override
        public MessageEntity.Sender.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public MessageEntity.Sender build() {
            // Every missing required name is gathered before throwing; a builder with only name
            // set fails with "Missing required properties: badgeId initial imageUrl".
            String missing = "";
            if (this.badgeId == null) {
                missing += " badgeId";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.initial == null) {
                missing += " initial";
            }
            if (this.imageUrl == null) {
                missing += " imageUrl";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing badgeId here cannot fail because the check above has made sure it is set.
            return new UserBadge(
                    this.badgeId,
                    this.name,
                    this.initial,
                    this.imageUrl,
                    this.orgName,
                    this.title);
        }

        // The setters MessageRepository builds its senders with.
        public MessageEntity.Sender.Builder setId(int badgeId) {
            // Each forwarder returns what its plain setter returns, so chains mix both forms
            // freely.
            return badgeId(badgeId);
        }

        public MessageEntity.Sender.Builder setName(String name) {
            return name(name);
        }

        public MessageEntity.Sender.Builder setTitle(String title) {
            return title(title);
        }

        /**
         * Forwards to orgName, so the value given here becomes the sender's orgName.
         */
        public MessageEntity.Sender.Builder setReceiverName(String orgName) {
            return orgName(orgName);
        }

    }

}
