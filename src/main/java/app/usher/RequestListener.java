package app.usher;

public interface RequestListener extends AppSettings {
}
