package app.usher;

/**
 * The badge items the beacon event mapper counts (an {@link ItemOutcomeUseCase}).
 */
public class ResourceProvider {
    public final ItemOutcomeUseCase items;

    public ResourceProvider(ItemOutcomeUseCase items) {
        this.items = items;
    }
}
