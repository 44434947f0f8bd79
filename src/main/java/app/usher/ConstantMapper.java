package app.usher;

public final class ConstantMapper implements i.c.h0.h_2 {
    public static final ConstantMapper instance = new ConstantMapper();

    @Override
    public final Object apply(Object it) {
        String value = (String) it;
        // The input is only cast; the result is always EmptyResult.INSTANCE.
        return EmptyResult.INSTANCE;
    }

    private ConstantMapper() {
    }
}
