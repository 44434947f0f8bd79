package app.usher;

public final class ResultValueFunction implements i.c.h0.h_2 {
    public static final ResultValueFunction INSTANCE = new ResultValueFunction();

    private ResultValueFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Input must be a DeviceBadgeItem; any other type throws ClassCastException.
        return ((DeviceBadgeItem) obj).deviceEntity;
    }
}
