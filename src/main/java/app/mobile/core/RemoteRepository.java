package app.mobile.core;

import app.usher.DeviceFilter;

/**
 * Filters the local badges by org, as the badge picker names it.
 */
public class RemoteRepository extends DeviceFilter {
    public RemoteRepository(RemoteDataSource source) {
        super(source);
    }
}
