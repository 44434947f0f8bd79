package app.usher;

/**
 * Pairs a write of single String values with a read side typed i.c.y<String>.
 */
public interface StringSource {
    void submit(String value);
    i.c.y<String> get();
}
