package app.usher;

/**
 * Presenter lifecycle
 */
public interface PresenterLifecycle extends d.n.f_2 {
    @d.n.n_2(d.n.e_2.a.ON_PAUSE)
    void pause();

    @d.n.n_2(d.n.e_2.a.ON_RESUME)
    void resume();

    @d.n.n_2(d.n.e_2.a.ON_DESTROY)
    void destroy();

    /**
     * Unlike the other three methods, detach has no lifecycle annotation, so callers must invoke
     * it directly.
     */
    void detach();
}
