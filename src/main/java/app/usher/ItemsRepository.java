/*
 * Declares one fetch that returns an RxJava Single of EnrollmentState for a given offset.
 */
package app.usher;

public interface ItemsRepository {
    io.reactivex.Single<EnrollmentState> fetchItems(int nextOffset);
}
