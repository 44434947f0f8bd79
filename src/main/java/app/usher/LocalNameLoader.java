/*
 * Reads the current token from the data source, which must be a ServerTokenRepository, keeps it
 * only if it matches the given name, and maps it through ServerUrlFunction to a string; a
 * non-matching token completes empty.
 */
package app.usher;

public class LocalNameLoader extends ErrorHandlingTask<String> {
    public final DataSource dataSource;

    public final String name;

    public LocalNameLoader(TaskExecutor executor, SchedulerHolder scheduler, String name, DataSource dataSource) {
        super(executor, scheduler);
        this.name = name;
        this.dataSource = dataSource;
    }

    @Override
    public io.reactivex.Maybe<String> buildSource() {
        return io.reactivex.Single.fromCallable(this::fetchSnapshot)
                .filter(selection -> selection.matches(name))
                .map(ServerUrlFunction.INSTANCE);
    }

    public final Selection fetchSnapshot() {
        return ((ServerTokenRepository) dataSource).getCurrentToken();
    }
}
