package app.usher;

/**
 * The badge sync the main screen's presenter starts on load and disposes on destroy. Each sync
 * only tells that something changed: the observer gets DefaultInstanceHolder.INSTANCE.
 */
public interface BadgeSyncLoader {
    <S extends io.reactivex.Observer<DefaultInstanceHolder> & io.reactivex.disposables.Disposable> void execute(S observer);

    void dispose();
}
