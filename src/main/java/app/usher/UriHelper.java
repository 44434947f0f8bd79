/*
 * Thin wrappers over Android's Uri.parse that test a URI's scheme and read its host or a query
 * parameter.
 */
package app.usher;

import android.net.Uri;

public class UriHelper
    implements Marker4, UriQueryParser, UsherUriHelper, LocalUsherCache
{

    public boolean isUsherUri(String uriString, String expectedScheme)
    {
        try
        {
            String scheme = Uri.parse(uriString).getScheme();
            if(!"uniusher".equals(scheme) && !expectedScheme.equals(scheme))
            {
                return false;
            }
            return true;
        }
        catch(Exception exception)
        {
            // Errors, such as a null expectedScheme, are logged and reported as false.
            timber.log.Timber.w(exception);
            return false;
        }
    }

    public String getHost(String uriString)
    {
        return Uri.parse(uriString).getHost();
    }

    public String getQueryParameter2(String uriString, String key)
    {
        return Uri.parse(uriString).getQueryParameter(key);
    }
}
