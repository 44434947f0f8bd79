/*
 * Interface for a source that accepts a string through submit and returns one through a Single.
 */
package app.usher;

public interface StringSource extends TokenSource {
    void submit(String value);
    io.reactivex.Single<String> get();
}
