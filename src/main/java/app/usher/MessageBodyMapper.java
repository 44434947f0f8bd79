/*
 * Stateless singleton Rx function mapping a DeviceEntity to its deviceId; other input types fail
 * the cast.
 */
package app.usher;

public final class MessageBodyMapper implements io.reactivex.functions.Function {
    public static final MessageBodyMapper instance = new MessageBodyMapper();

    @Override
    public final Object apply(Object it) {
        return ((DeviceEntity) it).deviceId;
    }

    private MessageBodyMapper() {
    }
}
