package app.usher;

import java.util.List;

/**
 * Takes the entries out of a parsed server-list backup.
 */
public final class PayloadExtractor implements io.reactivex.functions.Function<UsherBaseProvider, List<CloudServer>> {
    public static final PayloadExtractor INSTANCE = new PayloadExtractor();

    @Override
    public List<CloudServer> apply(UsherBaseProvider response) {
        return ((CloudServerInstanceDto) response).cloudServerList;
    }
}
