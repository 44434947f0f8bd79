package app.usher;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * The badge repository with its server side: besides the stored badge limits it reaches the badge
 * API, for the phone enrollment of a badge.
 */
public class BadgeRepositoryImpl extends BadgeRepository
{

    public BadgeRepositoryImpl(Gson gson, UserDataStore userdatastore, DataSource datasource, Provider<BadgeApi> serviceProvider)
    {
        super(gson, userdatastore, datasource);
        this.serviceProvider = serviceProvider;
    }

    public final Provider<BadgeApi> serviceProvider;

}
