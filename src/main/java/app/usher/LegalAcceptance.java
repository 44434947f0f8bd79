package app.usher;

import java.io.IOException;

/**
 * Holds the two int acceptance flags and passes them unchanged to BadgeRequirement.
 */
public final class LegalAcceptance extends BadgeRequirement
{
    public LegalAcceptance(final int termsConditionsAccepted, final int privacyPolicyAccepted)
    {
        super(termsConditionsAccepted, privacyPolicyAccepted);
    }

    /**
     * Gson type adapter; fields missing from the JSON keep their default values.
     */
    public static final class LegalAcceptanceAdapter extends f.h.e.c0<LegalAcceptanceModel>
    {
        public final f.h.e.k_2 gson;
        public volatile f.h.e.c0<Integer> integerAdapter;
        /**
         * A JSON null for either key is also skipped during reads, so it leaves this default
         * rather than failing. With the initial values, both flags come out 0.
         */
        public int defaultTermsConditionsAccepted = 0;
        public int defaultPrivacyPolicyAccepted = 0;

        public LegalAcceptanceAdapter(f.h.e.k_2 gson)
        {
            this.gson = gson;
        }

        @Override
        public void a(f.h.e.h0.c_2 out, LegalAcceptanceModel value) throws IOException
        {
            if (value == null)
            {
                out.n();
                return;
            }
            out.j();
            out.b("termsConditionsAccepted");
            f.h.e.c0<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null)
            {
                this.integerAdapter = integerAdapter1 = this.gson.a(Integer.class);
            }
            // The int is boxed to Integer for the adapter, so written values are never null. Both
            // keys are always present in the output.
            integerAdapter1.a(out, ((BadgeRequirement) value).termsConditionsAccepted);
            out.b("privacyPolicyAccepted");
            f.h.e.c0<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null)
            {
                this.integerAdapter = integerAdapter2 = this.gson.a(Integer.class);
            }
            integerAdapter2.a(out, ((BadgeRequirement) value).privacyPolicyAccepted);
            out.l();
        }

        @Override
        public LegalAcceptanceModel a(f.h.e.h0.a in) throws IOException
        {
            if (in.peek() == f.h.e.h0.b.NULL)
            {
                in.v();
                return null;
            }
            in.i();
            int defaultTermsConditionsAccepted = this.defaultTermsConditionsAccepted;
            int defaultPrivacyPolicyAccepted = this.defaultPrivacyPolicyAccepted;
            while (in.o())
            {
                String _name = in.u();
                if (in.peek() == f.h.e.h0.b.NULL)
                {
                    in.v();
                    continue;
                }
                switch (_name)
                {
                    case "termsConditionsAccepted":
                    {
                        f.h.e.c0<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            this.integerAdapter = integerAdapter = this.gson.a(Integer.class);
                        }
                        // The adapter's Integer result is unboxed into the int local here.
                        defaultTermsConditionsAccepted = integerAdapter.a(in);
                        // break leaves the switch and the while loop reads the next name. This has
                        // the same effect as continue in the other adapters.
                        break;
                    }
                    case "privacyPolicyAccepted":
                    {
                        f.h.e.c0<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            this.integerAdapter = integerAdapter = this.gson.a(Integer.class);
                        }
                        defaultPrivacyPolicyAccepted = integerAdapter.a(in);
                        break;
                    }
                    default:
                        in.A();
                }
            }
            in.m();
            // Always builds a LegalAcceptance, whatever LegalAcceptanceModel subtype was written.
            return new LegalAcceptance(defaultTermsConditionsAccepted, defaultPrivacyPolicyAccepted);
        }
    }
}
