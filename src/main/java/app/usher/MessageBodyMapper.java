package app.usher;

public final class MessageBodyMapper implements i.c.h0.h_2 {
    public static final MessageBodyMapper instance = new MessageBodyMapper();

    @Override
    public final Object apply(Object it) {
        // Casts to DeviceEntity and returns its deviceId; other inputs throw ClassCastException.
        return ((DeviceEntity) it).deviceId;
    }

    private MessageBodyMapper() {
    }
}
