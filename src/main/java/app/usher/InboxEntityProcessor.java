package app.usher;

/**
 * PresenterDependencies under the name ConsumeInboxEntityActivity builds it by.
 */
public class InboxEntityProcessor extends PresenterDependencies {

    public InboxEntityProcessor(TaggedMarker pushManager, Listener4 actionDispatcher, EventFilter messageHandler, PolicyLoader messageUpdater) {
        super(pushManager, actionDispatcher, messageHandler, messageUpdater);
    }
}
