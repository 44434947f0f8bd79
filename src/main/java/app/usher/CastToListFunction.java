/*
 * Stateless RxJava function that returns its input cast to List. A non-List input throws
 * ClassCastException, and one shared INSTANCE serves all callers.
 */
package app.usher;

import io.reactivex.functions.Function;
import java.util.List;

public final class CastToListFunction
    implements Function
{

    private CastToListFunction()
    {
    }

    @Override
    public final Object apply(Object obj)
    {
        return (List)obj;
    }

    public static final CastToListFunction INSTANCE = new CastToListFunction();

}
