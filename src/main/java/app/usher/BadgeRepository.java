/*
 * Reads the stored list of badges that exceeded a limit for the current server and turns it into
 * LabelSource entities. The storage key is derived from the current server token, so each server
 * keeps its own list. loadBadges does the work synchronously, while observeBadges wraps it in a
 * Single that reads storage only when subscribed.
 */
package app.usher;

import com.google.gson.Gson;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;

public class BadgeRepository
{

    public BadgeRepository(Gson gson1, UserDataStore userdatastore, DataSource datasource)
    {
        gson = gson1;
        storage = userdatastore;
        userSource = datasource;
    }

    /**
     * The key is the current server URL with the suffix key_badge_exceeds_limitation appended.
     * This requires userSource to be a ServerTokenRepository whose current token is a
     * ServerConfig2.
     */
    public final String buildBadgeLimitKey()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(((ServerConfig2)((ServerTokenRepository)userSource).getCurrentToken()).serverUrl);
        stringbuilder.append("key_badge_exceeds_limitation");
        return stringbuilder.toString();
    }

    public final List<LabelSource> loadBadges()
    {
        String s = storage.getValue(buildBadgeLimitKey());
        // If nothing is stored yet, the method returns an empty list rather than an error.
        if(s == null)
            return new ArrayList<>();
        List list = (List)gson.fromJson(s, new MessageListTypeToken(this).getType());
        List<LabelSource> arraylist = new ArrayList<>(list.size());
        for(BadgeExceedLimit badgeexceedlimit : (List<BadgeExceedLimit>)list)
        {
            Integer integer = badgeexceedlimit.badgeId;
            String s2 = badgeexceedlimit.badgeName;
            if(s2 == null)
                throw new NullPointerException("Null badgeName");
            String s1 = badgeexceedlimit.orgName;
            if(s1 == null)
                throw new NullPointerException("Null orgName");
            // An entry lacking badgeName, orgName or badgeId aborts the whole load with an
            // exception, so no partial list is returned.
            String s3 = "";
            if(integer == null)
                s3 = (new StringBuilder()).append("").append(" badgeId").toString();
            if(!s3.isEmpty())
                throw new IllegalStateException((new StringBuilder()).append("Missing required properties:").append(s3).toString());
            arraylist.add(new BadgeExceedLimitEntity(s2, s1, integer.intValue()));
        }

        return arraylist;
    }

    public Single<List<LabelSource>> observeBadges()
    {
        return Single.fromCallable(this::loadBadges);
    }

    public final Gson gson;
    public final UserDataStore storage;
    public final DataSource userSource;

}
