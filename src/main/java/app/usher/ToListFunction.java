/*
 * Stateless function that returns its input cast to List. Non-List input throws
 * ClassCastException, and INSTANCE is the shared object.
 */
package app.usher;

import io.reactivex.functions.Function;
import java.util.List;

public final class ToListFunction
    implements Function
{

    private ToListFunction()
    {
    }

    @Override
    public final Object apply(Object obj)
    {
        return (List)obj;
    }

    public static final ToListFunction INSTANCE = new ToListFunction();

}
