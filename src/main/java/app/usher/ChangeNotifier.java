package app.usher;

/**
 * Announces a changed badge as a pair of its position in the current server's badge list and its
 * badge id.
 */
public class ChangeNotifier implements ProfileStore {
    public final io.reactivex.subjects.PublishSubject<Pair2<Integer, Integer>> changes = io.reactivex.subjects.PublishSubject.create();

    public void notifyChanged(Pair2<Integer, Integer> change) {
        changes.onNext(change);
    }
}
