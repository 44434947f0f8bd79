package app.usher;

public interface RequestListener {
}
