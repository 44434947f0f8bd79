/*
 * Stateless function that maps a BadgeIdOrgIdEntity to its orgId. One shared INSTANCE is used, and
 * other input types throw ClassCastException.
 */
package app.usher;

import io.reactivex.functions.Function;

public final class IdExtractor
    implements Function
{

    private IdExtractor()
    {
    }

    @Override
    public final Object apply(Object obj)
    {
        return ((BadgeIdOrgIdEntity)obj).orgId;
    }

    public static final IdExtractor INSTANCE = new IdExtractor();

}
