package app.usher;

import java.util.List;

/**
 * The stored server sessions, as the presenters that check for remaining sessions read them.
 */
public interface SessionDataSource extends DataSource {

    List<Selection> loadTokens();
}
