/*
 * Builds and reads the cloud-server backup, a JSON list of per-installation server entries handled
 * through Gson. The constructor derives this installation's uuid, and buildServerList turns the
 * stored server entries into this installation's entry, recording the index of the current server.
 * loadServers parses a payload and streams its entries; when one carries this uuid, it lists that
 * entry's servers with the current one marked. Otherwise it tallies every server across all
 * entries by normalized URL and ranks them, marking only the top one as selected. The result is
 * obtained by blocking on the reactive chain.
 */
package app.usher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerListLoader implements ServerListSource
{
    public final com.google.gson.Gson gson;
    /**
     * Device uuid minus its first three characters; a 36-character id yields 33 characters, and
     * one shorter than three throws StringIndexOutOfBoundsException in the constructor.
     */
    public final String uuid;
    /**
     * uuid under the name the cloud-server backup finds this installation's entry by.
     */
    public final String currentServerId;

    /**
     * The helper must be an InstallationInfoImpl, otherwise the cast throws ClassCastException.
     */
    public ServerListLoader(final com.google.gson.Gson gson, final TaggedMarker helper)
    {
        this.gson = gson;
        // drop the first three characters of the stored identifier
        this.uuid = ((InstallationInfoImpl) helper).deviceUuid.substring(3);
        this.currentServerId = this.uuid;
    }

    /**
     * Throws NullPointerException on the first entry with a null url; the servers keep the input
     * order.
     */
    public final ServerListItem buildServerList(final List<ServerEntry> entries)
    {
        final List<ServerInstance> servers = new ArrayList<>(entries.size());
        final int size = entries.size();
        // Stays -1 when no entry is marked current, and the built entry then records -1; with
        // three entries where only the second is current, it becomes 1.
        int currentIndex = -1;
        for (int i = 0; i < size; i++)
        {
            final ServerEntry entry = entries.get(i);
            final String url = ((ServerEntryData) entry).url;
            if (url == null)
            {
                throw new NullPointerException("Null url");
            }
            String missing = "";
            if (url == null)
            {
                missing += " url";
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            servers.add(new ServerInstanceBeanImpl(url));
            if (((ServerEntryData) entry).current)
            {
                // When several entries are current, the last one wins.
                currentIndex = i;
            }
        }
        final Integer currentServer = currentIndex;
        final String uuid = this.uuid;
        if (uuid == null)
        {
            throw new NullPointerException("Null uuid");
        }
        String missing = "";
        if (uuid == null)
        {
            missing += " uuid";
        }
        if (currentServer == null)
        {
            missing += " currentServer";
        }
        if (!missing.isEmpty())
        {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new CloudServerListItemImpl(servers, uuid, currentServer);
    }

    /**
     * This installation's entry built from the stored servers, as the cloud-server backup asks for
     * it; the servers must be ServerEntryData.
     */
    public final CloudServer toServerList(final List<Selection> tokens)
    {
        return (CloudServer) buildServerList((List) tokens);
    }

    public final UsherBaseProvider parseResponse(final String payload)
    {
        Object parsed = gson.fromJson(payload, (Type) UsherBaseProvider.class);
        // Primitives.wrap leaves a non-primitive class unchanged, so this is a checked cast of the
        // parsed value to UsherBaseProvider.
        return com.google.gson.internal.Primitives.wrap(UsherBaseProvider.class).cast(parsed);
    }

    /**
     * Builds an item from the URL and the flag; a null URL throws NullPointerException.
     */
    public final ServerItem createServerItem(boolean selected, final String serverUrl)
    {
        if (serverUrl == null)
        {
            throw new NullPointerException("Null serverUrl");
        }
        Boolean selectedValue = selected;
        String missing = "";
        if (serverUrl == null)
        {
            missing += " serverUrl";
        }
        if (selectedValue == null)
        {
            missing += " selected";
        }
        if (!missing.isEmpty())
        {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_ServerListLoader_CloudServerItemImpl(serverUrl, selectedValue);
    }

    /**
     * Parses the payload, maps it through PayloadExtractor.INSTANCE to a list, streams its
     * elements, keeps those with this installation's uuid and converts the first one into items.
     * firstOrError fails with NoSuchElementException when none matches.
     */
    public List<ServerItem> loadServers(final String cache)
    {
        return (List) io.reactivex.Single.just(cache)
                .map(this::parseResponse)
                .map(PayloadExtractor.INSTANCE)
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter((io.reactivex.functions.Predicate<ServerListItem>) this::isCurrent)
                .map((io.reactivex.functions.Function<ServerListItem, List<ServerItem>>) this::toItems)
                .firstOrError()
                // no entry for this installation: rank the servers of all entries
                .onErrorResumeNext(io.reactivex.Single.fromCallable(() ->
                {
                    // The fallback parses the payload again, so a parse failure that led here
                    // throws again and surfaces from blockingGet.
                    final UsherBaseProvider response = this.parseResponse(cache);

                    // Keyed by normalized URL, so a server listed by several entries is tallied
                    // once.
                    final Map<String, ServerCandidate> map = new HashMap<>();
                    for (final AbstractCloudServerListItem entry
                            : (List<AbstractCloudServerListItem>) (List) ((CloudServerListResponse) response).cloudServerList)
                    {
                        final List<ServerInstance> serverList = (List) entry.serverInstanceBeanList;
                        for (int i = 0, size = serverList.size(); i < size; i++)
                        {
                            final ServerInstance server = serverList.get(i);
                            final String url = ServerUrls.normalizeUrl(((ServerInstanceBean) server).url);
                            final ServerCandidate candidate = map.get(url);
                            if (candidate != null)
                            {
                                candidate.setCount(candidate.count + 1);
                                // selected sticks once any entry marks this server current; for
                                // example, a URL listed by three entries and current in one ends
                                // with count 3 and selected true.
                                candidate.setSelected(candidate.selected || entry.currentServer == i);
                            }
                            else
                            {
                                final ServerCandidate fresh = new ServerCandidate(server);
                                fresh.setCount(1);
                                fresh.setSelected(entry.currentServer == i);
                                map.put(url, fresh);
                            }
                        }
                    }

                    final List<ServerCandidate> values = new ArrayList<>(map.values());
                    // Sorted with compareCandidates, so selected servers come first and, among
                    // equals, the one listed by more entries.
                    Collections.sort(values, this::compareCandidates);

                    final List<ServerItem> result = new ArrayList<>(values.size());
                    for (int i = 0; i < values.size(); i++)
                    {
                        // Only the top-ranked server is flagged current, even if several were
                        // selected by their own entries.
                        final boolean current = (i == 0);
                        result.add(createServerItem(current,
                                ServerUrls.normalizeUrl(((ServerInstanceBean) values.get(i).server).url)));
                    }
                    return result;
    }))
                .blockingGet();
    }

    /**
     * Orders selected before unselected, then by higher count: (selected, 1) precedes (unselected,
     * 5), and (unselected, 4) precedes (unselected, 2). Full ties return 0, and the stable sort
     * keeps their HashMap order.
     */
    public final int compareCandidates(final ServerCandidate l, final ServerCandidate r)
    {
        final int key = Boolean.compare(r.selected, l.selected);
        return key == 0 ? r.count - l.count : key;
    }

    /**
     * Flags the server whose index equals currentServer; with currentServer -1, none is flagged.
     */
    public final List<ServerItem> toItems(final ServerListItem item)
    {
        final List<ServerInstance> servers = (List) ((AbstractCloudServerListItem) item).serverInstanceBeanList;

        final List<ServerItem> items = new ArrayList<>(servers.size());
        for (int i = 0; i < servers.size(); i++)
        {
            final boolean current = (i == ((AbstractCloudServerListItem) item).currentServer);
            final ServerInstance server = servers.get(i);
            final String url = ServerUrls.normalizeUrl(((ServerInstanceBean) server).url);
            items.add(createServerItem(current, url));
        }

        return items;
    }

    /**
     * Matches by exact string equality with this installation's uuid; an item with a null uuid
     * gives false.
     */
    public final boolean isCurrent(final ServerListItem item)
    {
        return uuid.equals(((AbstractCloudServerListItem) item).uuid);
    }

    /**
     * Serializes the provider back with the same Gson instance used for parsing.
     */
    public final String toJson(final UsherBaseProvider data)
    {
        return gson.toJson(data);
    }

    /**
     * Mutable tally for one normalized URL: how many entries list it, whether any entry marks it
     * current, and the first server instance seen for it.
     */
    public class ServerCandidate
    {
        public int count;
        public boolean selected;
        public ServerInstance server;

        public ServerCandidate(final ServerInstance server)
        {
            this.server = server;
        }

        public void setCount(final int value)
        {
            count = value;
        }

        public void setSelected(final boolean value)
        {
            selected = value;
        }
    }
}
