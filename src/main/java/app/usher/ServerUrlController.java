/*
 * Keeps the current server url. Setting it rewrites the stored server entities so that the
 * matching one is marked selected and the previously selected one is cleared. setServerUrl runs a
 * blocking RxJava chain: it loads every entity through getServers and keeps those isSelected
 * accepts. It rebuilds each one with withSelection and saves it through select(Selection). Finally
 * it keeps the entities ActiveFlagFilter passes and requires at most one of them.
 */
package app.usher;

import java.util.List;
import java.util.concurrent.Callable;

public class ServerUrlController {
    public ServerTokenRepository serverRepository;
    public String serverUrl;

    public ServerUrlController(ServerTokenRepository serverRepository) {
        this.serverRepository = serverRepository;
    }

    /**
     * Sets the server url and updates the selected flag of the stored server entities so that
     * only the entity with this url is selected.
     *
     * @param serverUrl the server url, must not be null
     */
    public void setServerUrl(String serverUrl) {
        if (serverUrl == null) {
            throw new IllegalArgumentException("Server url is not allowed to be null.");
        }
        // Stored before the chain runs, because isSelected and withSelection compare each entity
        // against this field.
        this.serverUrl = serverUrl;

        // No scheduler is given, so the chain runs on the calling thread and blockingAwait waits
        // for it to finish. If ActiveFlagFilter leaves nothing, firstOrError fails and
        // blockingAwait rethrows that error to the caller.
        io.reactivex.Single.fromCallable(this::getServers)
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter((io.reactivex.functions.Predicate<Selection>) this::isSelected)
                .toList()
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .map((io.reactivex.functions.Function<Selection, Selection>) this::withSelection)
                .doOnNext((io.reactivex.functions.Consumer<Selection>) this::select)
                .toList()
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter(ActiveFlagFilter.INSTANCE)
                .toList()
                .doOnSuccess((io.reactivex.functions.Consumer<List>) this::validateSingleSelection)
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .firstOrError()
                .ignoreElement()
                .blockingAwait();
    }

    public final List<Selection> getServers() {
        return this.serverRepository.loadTokens();
    }

    public final void validateSingleSelection(List<Selection> items) {
        // Zero or one entity passes; two gives the message "Invalid selected server entity count
        // :2".
        if (items.size() > 1) {
            int size = items.size();
            StringBuilder sb = new StringBuilder();
            sb.append("Invalid selected server entity count :");
            sb.append(size);
            throw new RuntimeException(sb.toString());
        }
    }

    public final boolean isSelected(Selection selection) {
        // Accepts the entity with the new url and the one selected before. For example, with "a"
        // selected and "b" set, only a and b are rewritten; other entities stay untouched.
        return java.util.Objects.equals(((AbstractServerEntity) selection).serverUrl, serverUrl)
                || ((AbstractServerEntity) selection).selected;
    }

    public final Selection withSelection(Selection selection) {
        // Continuing the example, a gets false and b gets true; Objects.equals allows null urls.
        boolean selected = java.util.Objects.equals(serverUrl, ((AbstractServerEntity) selection).serverUrl);
        // Only ServerEntityValue instances can be rebuilt; any other Selection fails this cast.
        AbstractServerEntity entity = (ServerEntityValue) selection;
        // Copies the url, token, session and appVersion, and changes only the selected flag.
        return new ServerConfig3(entity.serverUrl, entity.token, selected, entity.session, entity.appVersion);
    }

    /**
     * Selects the stored server with this url, as setServerUrl does.
     */
    public final void select(String serverUrl) {
        setServerUrl(serverUrl);
    }

    public final void select(Selection selection) {
        // Runs once per rebuilt entity before the count check, so the saves stay in place even if
        // validateSingleSelection then throws.
        serverRepository.saveToken(selection);
    }
}
