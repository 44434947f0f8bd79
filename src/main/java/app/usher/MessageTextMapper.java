/*
 * Stateless function that maps a MetaDataEntity to its supportEmail field. One shared INSTANCE is
 * used, and other input types throw ClassCastException.
 */
package app.usher;

import io.reactivex.functions.Function;

public final class MessageTextMapper
    implements Function
{

    private MessageTextMapper()
    {
    }

    @Override
    public final Object apply(Object obj)
    {
        return ((MetaDataEntity)obj).supportEmail;
    }

    public static final MessageTextMapper INSTANCE = new MessageTextMapper();

}
