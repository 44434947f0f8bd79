/*
 * Holds two integer acceptance flags, for terms and conditions and for the privacy policy, and
 * maps them to and from JSON objects keyed termsConditionsAccepted and privacyPolicyAccepted.
 * write always emits both keys; read fills in whichever keys are present and builds a new
 * LegalAcceptance.
 */
package app.usher;

import java.io.IOException;

public final class LegalAcceptance extends BadgeRequirementBean
{
    public LegalAcceptance(final int termsConditionsAccepted, final int privacyPolicyAccepted)
    {
        // Values are forwarded to BadgeRequirementBean in the same order; as both are ints,
        // swapping them would swap the flags unnoticed.
        super(termsConditionsAccepted, privacyPolicyAccepted);
    }

    /**
     * Gson type adapter; fields missing from the JSON keep their default values.
     */
    public static final class LegalAcceptanceAdapter extends com.google.gson.TypeAdapter<BaseModel2>
    {
        public final com.google.gson.Gson gson;
        /**
         * One Integer adapter serves both keys and both directions; fetched from gson on first
         * use, volatile so other threads see it.
         */
        public volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
        /**
         * Start values for read; both 0 unless changed, so {"termsConditionsAccepted":1} reads as
         * terms 1 and privacy 0.
         */
        public int defaultTermsConditionsAccepted = 0;
        public int defaultPrivacyPolicyAccepted = 0;

        public LegalAcceptanceAdapter(com.google.gson.Gson gson)
        {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter out, BaseModel2 value) throws IOException
        {
            if (value == null)
            {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("termsConditionsAccepted");
            com.google.gson.TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null)
            {
                this.integerAdapter = integerAdapter1 = this.gson.getAdapter(Integer.class);
            }
            // The int field is boxed for the Integer adapter, so both keys always carry a number,
            // never null.
            integerAdapter1.write(out, ((BadgeRequirement) value).termsConditionsAccepted);
            out.name("privacyPolicyAccepted");
            com.google.gson.TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null)
            {
                this.integerAdapter = integerAdapter2 = this.gson.getAdapter(Integer.class);
            }
            integerAdapter2.write(out, ((BadgeRequirement) value).privacyPolicyAccepted);
            out.endObject();
        }

        @Override
        public BaseModel2 read(com.google.gson.stream.JsonReader in) throws IOException
        {
            if (in.peek() == com.google.gson.stream.JsonToken.NULL)
            {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Copies the defaults so a read never changes the adapter's fields.
            int defaultTermsConditionsAccepted = this.defaultTermsConditionsAccepted;
            int defaultPrivacyPolicyAccepted = this.defaultPrivacyPolicyAccepted;
            while (in.hasNext())
            {
                String _name = in.nextName();
                // An explicit null is skipped before the switch, which also keeps the later
                // unboxing of the Integer result from seeing null.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL)
                {
                    in.nextNull();
                    continue;
                }
                switch (_name)
                {
                    case "termsConditionsAccepted":
                    {
                        com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                        }
                        // The Integer result is unboxed into the int local; a value the adapter
                        // cannot read as an integer makes it throw and the whole read fails.
                        defaultTermsConditionsAccepted = integerAdapter.read(in);
                        // break leaves only the switch; the while loop then goes on to the next
                        // name, as continue would.
                        break;
                    }
                    case "privacyPolicyAccepted":
                    {
                        com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                        }
                        defaultPrivacyPolicyAccepted = integerAdapter.read(in);
                        break;
                    }
                    default:
                        // Unknown keys are skipped, whole values included.
                        in.skipValue();
                }
            }
            in.endObject();
            return new LegalAcceptance(defaultTermsConditionsAccepted, defaultPrivacyPolicyAccepted);
        }
    }
}
