package app.usher;

/**
 * EventFilter under the name ConsumeInboxEntityActivity builds it by.
 */
public class MessageHandler extends EventFilter {

    public MessageHandler(RequestListener messageApi, AccessCallback messageCache) {
        super(messageApi, messageCache);
    }
}
