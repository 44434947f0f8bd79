package app.usher;

public abstract class GestureKeyConfig {
    @f.h.e.e0.c_2("key_id")
    public abstract int getKeyId();

    @f.h.e.e0.c_2("gesture")
    public abstract int getGesture();
}
