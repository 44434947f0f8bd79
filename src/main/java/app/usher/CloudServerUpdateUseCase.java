/*
 * Builds the JSON for the stored cloud server list after inserting an entry for the current
 * server, made from the saved tokens. serverKey must be set before execution. updateCloudServers
 * runs on subscription through Single.fromCallable.
 */
package app.usher;

import io.reactivex.Single;
import java.util.Collections;
import java.util.List;

public class CloudServerUpdateUseCase extends BaseLoader<String>
{

    public String serverKey;
    public DataSource dataSource;
    public Markable serverStore;

    public CloudServerUpdateUseCase(TaskExecutor taskexecutor, SchedulerHolder schedulerholder, DataSource datasource, Markable markable)
    {
        super(taskexecutor, schedulerholder);
        dataSource = datasource;
        serverStore = markable;
    }

    @Override
    public Single<String> createObservable()
    {
        return Single.fromCallable(this::updateCloudServers);
    }

    public final String updateCloudServers()
    {
        Markable markable = serverStore;
        List<Selection> tokens = ((ServerTokenRepository)dataSource).loadTokens();
        String key = serverKey;
        ServerListLoader store = (ServerListLoader)markable;
        UsherBaseProvider serverList = store.parseResponse(key);
        List<CloudServer> servers;
        if(serverList == null)
            servers = null;
        else
            servers = ((BaseCloudServerList)serverList).servers;
        // A missing or empty stored list is replaced by a new list holding only the current entry;
        // otherwise the entry is updated in place or added.
        if(servers != null && servers.size() != 0)
        {
            CloudServer server = store.toServerList(tokens);
            List<CloudServer> current = ((BaseCloudServerList)serverList).servers;
            // position of the entry for the current server, -1 when absent
            int index = -1;
            for(int i = 0; i < current.size(); i++)
            {
                // currentServerId must be non-null here, and matching is by each BaseCloudServer's
                // id.
                if(store.currentServerId.equals(((BaseCloudServer)current.get(i)).id))
                {
                    index = i;
                    break;
                }
            }
            // Example: with stored ids [A, B] and current id B, index 1 is replaced; with current
            // id C, the entry is appended, giving three servers. The parsed list must accept add
            // and set.
            if(index == -1)
                current.add(server);
            else
                current.set(index, server);
        } else
        {
            List list = Collections.singletonList(store.toServerList(tokens));
            if(list == null)
                throw new NullPointerException("Null cloudServerList");
            serverList = new AutoValue_CloudServerInstance_CloudServerList(list);
        }
        return store.toJson(serverList);
    }

}
