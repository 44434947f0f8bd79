package app.usher;

public abstract class AbstractModule extends CloudServer implements ServerListItem {
}
