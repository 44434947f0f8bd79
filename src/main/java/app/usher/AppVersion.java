/*
 * Value type holding a version name and a version code, plus a builder that collects both fields
 * and reports every missing one at build time. The constructor and the builder's name setter both
 * reject a null name, and equals and hashCode use exactly these two fields. The builder's generic
 * setters (setName, setCode, versionName, iconResId) each forward to one of the two typed setters,
 * so build sees the same state whichever setter the caller uses.
 */
package app.usher;

public abstract class AppVersion extends EventConfig
{

    public AppVersion(String s, int i)
    {
        if(s == null)
        {
            throw new NullPointerException("Null versionName");
        } else
        {
            versionName = s;
            versionCode = i;
            return;
        }
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("AppVersionEntity{versionName=").append(versionName).append(", versionCode=").append(versionCode).append("}").toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(obj instanceof EventConfig)
        {
            AppVersion appversion = (AppVersion)obj;
            return versionName.equals(appversion.versionName) && versionCode == appversion.versionCode;
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Mixes the name's hash with the code using the multiplier 1000003, so two versions that
        // are equal under equals always hash alike.
        return (versionName.hashCode() ^ 1000003) * 1000003 ^ versionCode;
    }

    @Override
    public int getCode()
    {
        return versionCode;
    }

    public final String versionName;
    public final int versionCode;

    public static final class AppVersionBuilder extends EventConfig.EventConfigBuilder
    {

        @Override
        public EventConfig.EventConfigBuilder setVersionCode(int i)
        {
            // Boxed so that build can tell a code that was never set (null) apart from a code of
            // 0.
            versionCode = Integer.valueOf(i);
            return this;
        }

        @Override
        public EventConfig.EventConfigBuilder setVersionName(String s)
        {
            if(s == null)
            {
                throw new NullPointerException("Null versionName");
            } else
            {
                versionName = s;
                return this;
            }
        }

        @Override
        public EventConfig build()
        {
            // Collects the name of each missing field before failing, so one exception lists all
            // of them; with neither field set the message reads "Missing required properties:
            // versionName versionCode".
            String s = "";
            if(versionName == null)
                s = (new StringBuilder()).append("").append(" versionName").toString();
            if(versionCode == null)
                s = (new StringBuilder()).append(s).append(" versionCode").toString();
            if(!s.isEmpty())
            {
                throw new IllegalStateException((new StringBuilder()).append("Missing required properties:").append(s).toString());
            } else
            {
                return new AppVersion2(versionName, versionCode.intValue());
            }
        }

        public String versionName;
        public Integer versionCode;

        @Override
        public EventConfig.EventConfigBuilder setName(String name)
        {
            return setVersionName(name);
        }

        @Override
        public EventConfig.EventConfigBuilder setCode(int code)
        {
            return setVersionCode(code);
        }

        /**
         * Stores the value as the version code, exactly as setVersionCode does, and returns this
         * builder.
         */
        @Override
        public EventConfig.Builder iconResId(int iconResId)
        {
            setVersionCode(iconResId);
            return this;
        }

        @Override
        public EventConfig.Builder versionName(String versionName)
        {
            setVersionName(versionName);
            return this;
        }
    }

}
