/*
 * Organisation settings value (orgId, orgName, requireLogin) with a Gson TypeAdapter that writes
 * and reads it as a flat JSON object. The adapter fetches the Integer, String and Boolean adapters
 * from Gson on first use and caches them in volatile fields, so a race can at most fetch one
 * twice. Reading starts from the adapter's default fields and overwrites only the keys that are
 * present with non-null values.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class OrgSettings extends OrgBasicEntity
{

    public static final class OrgSettingsAdapter extends TypeAdapter
    {

        @Override
        public void write(JsonWriter jsonwriter, Object obj)
            throws IOException
        {
            // A null object is written as JSON null; otherwise the object must be an
            // OrgBasicEntity, as the cast below requires.
            BaseMarker3 orgmodel = (BaseMarker3)obj;
            if(orgmodel == null)
            {
                jsonwriter.nullValue();
                return;
            }
            // Keys are always written in the order orgId, orgName, requireLogin. A null orgName is
            // written as an explicit null rather than left out.
            jsonwriter.beginObject();
            jsonwriter.name("orgId");
            TypeAdapter<Integer> integeradapter = integerAdapter;
            if(integeradapter == null)
            {
                integeradapter = gson.getAdapter(Integer.class);
                integerAdapter = integeradapter;
            }
            OrgBasicEntity orgsettings = (OrgBasicEntity)orgmodel;
            integeradapter.write(jsonwriter, Integer.valueOf(orgsettings.orgId));
            jsonwriter.name("orgName");
            if(orgsettings.orgName == null)
            {
                jsonwriter.nullValue();
            } else
            {
                TypeAdapter<String> stringadapter = stringAdapter;
                if(stringadapter == null)
                {
                    stringadapter = gson.getAdapter(String.class);
                    stringAdapter = stringadapter;
                }
                stringadapter.write(jsonwriter, orgsettings.orgName);
            }
            jsonwriter.name("requireLogin");
            TypeAdapter<Boolean> booleanadapter = booleanAdapter;
            if(booleanadapter == null)
            {
                booleanadapter = gson.getAdapter(Boolean.class);
                booleanAdapter = booleanadapter;
            }
            booleanadapter.write(jsonwriter, Boolean.valueOf(orgsettings.requireLogin));
            jsonwriter.endObject();
        }

        @Override
        public Object read(JsonReader jsonreader)
            throws IOException
        {
            // A top-level JSON null reads back as a null object, which matches what write produces
            // for null.
            if(jsonreader.peek() == JsonToken.NULL)
            {
                jsonreader.nextNull();
                return null;
            }
            jsonreader.beginObject();
            // Starting values come from the default fields, which the constructor sets to 0, null
            // and false. Any key missing from the JSON keeps its default.
            boolean flag = defaultRequireLogin;
            String s = defaultOrgName;
            int i = defaultOrgId;
            while(jsonreader.hasNext())
            {
                String s1 = jsonreader.nextName();
                // A null value is consumed and skipped, so the current value, whether the default
                // or an earlier one, stays in place.
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.nextNull();
                    continue;
                }
                int i_1 = -1;
                // The hashCode switch narrows the name and equals confirms it, so a different name
                // with the same hash still maps to -1 and is skipped.
                switch(s1.hashCode())
                {
                case -1205040241:
                    if(s1.equals("orgName"))
                    {
                        i_1 = 1;
                    }
                    break;

                case 106008351:
                    if(s1.equals("orgId"))
                    {
                        i_1 = 0;
                    }
                    break;

                case -1650060028:
                    if(s1.equals("requireLogin"))
                    {
                        i_1 = 2;
                    }
                    break;

                default:
                    break;
                }
                switch(i_1)
                {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields do not break parsing.
                default:
                    jsonreader.skipValue();
                    break;

                case 0:
                    TypeAdapter<Integer> integeradapter = integerAdapter;
                    if(integeradapter == null)
                    {
                        integeradapter = gson.getAdapter(Integer.class);
                        integerAdapter = integeradapter;
                    }
                    // A repeated key overwrites the earlier value. For example,
                    // {"orgId":5,"orgName":null,"orgId":7,"x":[1]} reads as orgId 7, orgName null,
                    // requireLogin false.
                    i = integeradapter.read(jsonreader).intValue();
                    break;

                case 1:
                    TypeAdapter<String> stringadapter = stringAdapter;
                    if(stringadapter == null)
                    {
                        stringadapter = gson.getAdapter(String.class);
                        stringAdapter = stringadapter;
                    }
                    s = stringadapter.read(jsonreader);
                    break;

                case 2:
                    TypeAdapter<Boolean> booleanadapter = booleanAdapter;
                    if(booleanadapter == null)
                    {
                        booleanadapter = gson.getAdapter(Boolean.class);
                        booleanAdapter = booleanadapter;
                    }
                    flag = booleanadapter.read(jsonreader).booleanValue();
                    break;
                }
            }
            jsonreader.endObject();
            return new OrgSettings(i, s, flag);
        }

        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public final Gson gson;
        public int defaultOrgId;
        public String defaultOrgName;
        public boolean defaultRequireLogin;

        public OrgSettingsAdapter(Gson gson1)
        {
            defaultOrgId = 0;
            defaultOrgName = null;
            defaultRequireLogin = false;
            gson = gson1;
        }
    }


    public OrgSettings(int i, String s, boolean flag)
    {
        super(i, s, flag);
    }
}
