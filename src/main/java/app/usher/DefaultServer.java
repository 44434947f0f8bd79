/*
 * Lists what the app component hands the server screen's wiring; three of its objects also come as
 * static providers that read the component from Usher's singleton holder.
 */
package app.usher;

import android.content.Context;

import com.ralrerix.usher.Usher;

import javax.inject.Provider;

/**
 * The app component as the server screen's wiring reads it. The providers reach the one
 * component that Usher holds.
 */
public interface DefaultServer {

    /**
     * Interface fields are static and final; each lambda reads the component only when get() is
     * called, not when the interface loads.
     */
    Provider<ServerDataSource> serverDataSourceProvider = () -> Usher.SingletonHolder.INSTANCE.component.getServerDataSource();

    Provider<UserDataSource> userDataSourceProvider = () -> Usher.SingletonHolder.INSTANCE.component.getUserDataSource();

    Provider<ServerSessionManager> serverSessionManagerProvider = () -> Usher.SingletonHolder.INSTANCE.component.getServerSessionManager();

    ServerDataSource getServerDataSource();

    UserDataSource getUserDataSource();

    ServerListRepository getServerListRepository();

    ServerSessionManager getServerSessionManager();

    CredentialStore getCredentialStore();

    NetworkClient getNetworkClient();

    BadgeDataSource getBadgeDataSource();

    EventTracker getEventTracker();

    Context getContext();

    String getAuthority();
}
