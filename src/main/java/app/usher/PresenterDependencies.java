/*
 * Holds four injected collaborators for a presenter in final fields and has no behaviour of its
 * own.
 */
package app.usher;

public class PresenterDependencies {

    public final Listener4 ownerPresenter;
    public final TaggedMarker userConfig;
    public final EventFilter viewFactory;
    public final PolicyLoader router;

    /**
     * The arguments arrive in a different order from the fields, and the session argument is
     * stored as ownerPresenter.
     */
    public PresenterDependencies(TaggedMarker preferences, Listener4 session, EventFilter viewFactory, PolicyLoader router2) {
        this.ownerPresenter = session;
        this.userConfig = preferences;
        this.viewFactory = viewFactory;
        this.router = router2;
    }

}
