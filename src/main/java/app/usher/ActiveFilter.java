/*
 * RxJava predicate that passes a BadgeModel2 only when its activated field is true. A single
 * shared INSTANCE is used, and any other input type throws ClassCastException.
 */
package app.usher;

import io.reactivex.functions.Predicate;

public final class ActiveFilter
    implements Predicate
{

    private ActiveFilter()
    {
    }

    @Override
    public final boolean test(Object obj)
    {
        return ((BadgeModel2)obj).activated;
    }

    public static final ActiveFilter INSTANCE = new ActiveFilter();

}
