package app.usher;

public interface ItemsRepository {
    /**
     * Implementations decide how nextOffset selects the items returned.
     */
    i.c.y<EnrollmentState> fetchItems(int nextOffset);
}
