package app.usher;

import f.h.e.c0;
import f.h.e.k_2;
import f.h.e.h0.a;
import f.h.e.h0.b;
import f.h.e.h0.c_2;

/**
 * Configuration value together with its JSON type adapter.
 */
public final class GeneratedConfiguration extends Configuration2 {

  /**
   * Passes all nineteen values to Configuration2 unchanged and in the same order.
   */
  public GeneratedConfiguration(int codeDisplayType, int provisionMethod, int totpInterval, boolean touchIdEnabled, long provisionStartTime, int totpCodeLength, boolean passcodeEnabled, int privacyPolicyRequired, int bluetoothRequirement, int usherOnlineCodeLifeTimeV5, int barCodeScanAction, int termsConditionsRequired, int passcodeVerificationInterval, String termsConditions, String privacyPolicy, boolean photoRequired, int locationRequirement, int locationInterval, int locationDistance) {
    super(codeDisplayType, provisionMethod, totpInterval, touchIdEnabled, provisionStartTime, totpCodeLength, passcodeEnabled, privacyPolicyRequired, bluetoothRequirement, usherOnlineCodeLifeTimeV5, barCodeScanAction, termsConditionsRequired, passcodeVerificationInterval, termsConditions, privacyPolicy, photoRequired, locationRequirement, locationInterval, locationDistance);
  }

  /**
   * Writes every property in a fixed order and reads them back by name. A JSON object written here
   * reads back into an equal GeneratedConfiguration. The property names in the write method must
   * match the case labels in the read method, or the value falls back to its default on reading.
   */
  public static final class ConfigurationTypeAdapter extends c0 {
    /**
     * Adapters are fetched from gson on first use and kept here. volatile makes a stored adapter
     * visible to other threads. Two threads may both fetch one on first use, and the later store
     * is the one kept.
     */
    public volatile c0<Integer> integerAdapter;
    public volatile c0<Boolean> booleanAdapter;
    public volatile c0<Long> longAdapter;
    public volatile c0<String> stringAdapter;
    // Values used for properties that are absent or null in the JSON
    public int defaultCodeDisplayType = 0;
    public int defaultProvisionMethod = 0;
    public int defaultTotpInterval = 0;
    public boolean defaultTouchIdEnabled = false;
    public long defaultProvisionStartTime = 0L;
    public int defaultTotpCodeLength = 0;
    public boolean defaultPasscodeEnabled = false;
    public int defaultPrivacyPolicyRequired = 0;
    public int defaultBluetoothRequirement = 0;
    public int defaultUsherOnlineCodeLifeTimeV5 = 0;
    public int defaultBarCodeScanAction = 0;
    public int defaultTermsConditionsRequired = 0;
    public int defaultPasscodeVerificationInterval = 0;
    public String defaultTermsConditions = null;
    public String defaultPrivacyPolicy = null;
    public boolean defaultPhotoRequired = false;
    public int defaultLocationRequirement = 0;
    public int defaultLocationInterval = 0;
    public int defaultLocationDistance = 0;
    /**
     * Source of the per-type adapters cached in the fields above.
     */
    public final k_2 gson;

    public ConfigurationTypeAdapter(k_2 gson) {
      this.gson = gson;
    }

    @Override
    public void a(c_2 jsonWriter, Object value) {
      // value must be a Configuration2 for the field reads below. Only totpCodeLength is read
      // through the TotpConfig getter.
      TotpConfig object = (TotpConfig) value;
      // A null configuration ends the write before any object is started.
      if (object == null) {
        jsonWriter.n();
        return;
      }
      jsonWriter.j();
      jsonWriter.b("codeDisplayType");
      // The field is copied to a local first so the null check and the use see the same adapter.
      c0<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = gson.a(Integer.class);
        this.integerAdapter = integerAdapter;
      }
      Configuration2 config = (Configuration2) object;
      integerAdapter.a(jsonWriter, config.codeDisplayType);
      jsonWriter.b("provisionMethod");
      c0<Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        integerAdapter1 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter1;
      }
      integerAdapter1.a(jsonWriter, config.provisionMethod);
      jsonWriter.b("totpInterval");
      c0<Integer> integerAdapter2 = this.integerAdapter;
      if (integerAdapter2 == null) {
        integerAdapter2 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter2;
      }
      integerAdapter2.a(jsonWriter, config.totpInterval);
      jsonWriter.b("touchIdEnabled");
      c0<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.a(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.a(jsonWriter, config.touchIdEnabled);
      jsonWriter.b("provisionStartTime");
      c0<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = gson.a(Long.class);
        this.longAdapter = longAdapter;
      }
      longAdapter.a(jsonWriter, config.provisionStartTime);
      jsonWriter.b("totpCodeLength");
      c0<Integer> integerAdapter3 = this.integerAdapter;
      if (integerAdapter3 == null) {
        integerAdapter3 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter3;
      }
      // In Configuration2, getTotpCodeLength returns the field as is, so this writes the same
      // value as the field.
      integerAdapter3.a(jsonWriter, object.getTotpCodeLength());
      jsonWriter.b("passcodeEnabled");
      c0<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        booleanAdapter1 = gson.a(Boolean.class);
        this.booleanAdapter = booleanAdapter1;
      }
      booleanAdapter1.a(jsonWriter, config.passcodeEnabled);
      jsonWriter.b("privacyPolicyRequired");
      c0<Integer> integerAdapter4 = this.integerAdapter;
      if (integerAdapter4 == null) {
        integerAdapter4 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter4;
      }
      integerAdapter4.a(jsonWriter, config.privacyPolicyRequired);
      jsonWriter.b("bluetoothRequirement");
      c0<Integer> integerAdapter5 = this.integerAdapter;
      if (integerAdapter5 == null) {
        integerAdapter5 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter5;
      }
      integerAdapter5.a(jsonWriter, config.bluetoothRequirement);
      jsonWriter.b("usherOnlineCodeLifeTimeV5");
      c0<Integer> integerAdapter6 = this.integerAdapter;
      if (integerAdapter6 == null) {
        integerAdapter6 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter6;
      }
      integerAdapter6.a(jsonWriter, config.usherOnlineCodeLifeTimeV5);
      jsonWriter.b("barCodeScanAction");
      c0<Integer> integerAdapter7 = this.integerAdapter;
      if (integerAdapter7 == null) {
        integerAdapter7 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter7;
      }
      integerAdapter7.a(jsonWriter, config.barCodeScanAction);
      jsonWriter.b("termsConditionsRequired");
      c0<Integer> integerAdapter8 = this.integerAdapter;
      if (integerAdapter8 == null) {
        integerAdapter8 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter8;
      }
      integerAdapter8.a(jsonWriter, config.termsConditionsRequired);
      jsonWriter.b("passcodeVerificationInterval");
      c0<Integer> integerAdapter9 = this.integerAdapter;
      if (integerAdapter9 == null) {
        integerAdapter9 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter9;
      }
      integerAdapter9.a(jsonWriter, config.passcodeVerificationInterval);
      jsonWriter.b("termsConditions");
      // Only the two String properties are checked for null. Primitive properties always have a
      // value to write.
      if (config.termsConditions == null) {
        jsonWriter.n();
      } else {
        c0<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.a(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.a(jsonWriter, config.termsConditions);
      }
      jsonWriter.b("privacyPolicy");
      if (config.privacyPolicy == null) {
        jsonWriter.n();
      } else {
        c0<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          stringAdapter1 = gson.a(String.class);
          this.stringAdapter = stringAdapter1;
        }
        stringAdapter1.a(jsonWriter, config.privacyPolicy);
      }
      jsonWriter.b("photoRequired");
      c0<Boolean> booleanAdapter2 = this.booleanAdapter;
      if (booleanAdapter2 == null) {
        booleanAdapter2 = gson.a(Boolean.class);
        this.booleanAdapter = booleanAdapter2;
      }
      booleanAdapter2.a(jsonWriter, config.photoRequired);
      jsonWriter.b("locationRequirement");
      c0<Integer> integerAdapter10 = this.integerAdapter;
      if (integerAdapter10 == null) {
        integerAdapter10 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter10;
      }
      integerAdapter10.a(jsonWriter, config.locationRequirement);
      jsonWriter.b("locationInterval");
      c0<Integer> integerAdapter11 = this.integerAdapter;
      if (integerAdapter11 == null) {
        integerAdapter11 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter11;
      }
      integerAdapter11.a(jsonWriter, config.locationInterval);
      jsonWriter.b("locationDistance");
      c0<Integer> integerAdapter12 = this.integerAdapter;
      if (integerAdapter12 == null) {
        integerAdapter12 = gson.a(Integer.class);
        this.integerAdapter = integerAdapter12;
      }
      integerAdapter12.a(jsonWriter, config.locationDistance);
      jsonWriter.m();
    }

    @Override
    public Object a(a jsonReader) {
      // A top-level JSON null reads as null, not as a configuration of defaults.
      if (jsonReader.peek() == b.NULL) {
        jsonReader.v();
        return null;
      }
      jsonReader.i();
      // Every property starts at its default, so an absent property keeps it. For example, an
      // empty JSON object yields all zeros, false and null.
      int codeDisplayType = this.defaultCodeDisplayType;
      int provisionMethod = this.defaultProvisionMethod;
      int totpInterval = this.defaultTotpInterval;
      boolean touchIdEnabled = this.defaultTouchIdEnabled;
      long provisionStartTime = this.defaultProvisionStartTime;
      int totpCodeLength = this.defaultTotpCodeLength;
      boolean passcodeEnabled = this.defaultPasscodeEnabled;
      int privacyPolicyRequired = this.defaultPrivacyPolicyRequired;
      int bluetoothRequirement = this.defaultBluetoothRequirement;
      int usherOnlineCodeLifeTimeV5 = this.defaultUsherOnlineCodeLifeTimeV5;
      int barCodeScanAction = this.defaultBarCodeScanAction;
      int termsConditionsRequired = this.defaultTermsConditionsRequired;
      int passcodeVerificationInterval = this.defaultPasscodeVerificationInterval;
      String termsConditions = this.defaultTermsConditions;
      String privacyPolicy = this.defaultPrivacyPolicy;
      boolean photoRequired = this.defaultPhotoRequired;
      int locationRequirement = this.defaultLocationRequirement;
      int locationInterval = this.defaultLocationInterval;
      int locationDistance = this.defaultLocationDistance;
      while (jsonReader.o()) {
        String _name = jsonReader.u();
        // Null values are skipped, so the property keeps its default.
        if (jsonReader.peek() == b.NULL) {
          jsonReader.v();
          continue;
        }
        switch (_name) {
          case "codeDisplayType":
            c0<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.a(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            codeDisplayType = integerAdapter.a(jsonReader);
            continue;
          case "provisionMethod":
            c0<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null) {
              integerAdapter1 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter1;
            }
            provisionMethod = integerAdapter1.a(jsonReader);
            continue;
          case "totpInterval":
            c0<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null) {
              integerAdapter2 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter2;
            }
            totpInterval = integerAdapter2.a(jsonReader);
            continue;
          case "touchIdEnabled":
            c0<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.a(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            touchIdEnabled = booleanAdapter.a(jsonReader);
            continue;
          case "provisionStartTime":
            c0<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.a(Long.class);
              this.longAdapter = longAdapter;
            }
            provisionStartTime = longAdapter.a(jsonReader);
            continue;
          case "totpCodeLength":
            c0<Integer> integerAdapter3 = this.integerAdapter;
            if (integerAdapter3 == null) {
              integerAdapter3 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter3;
            }
            totpCodeLength = integerAdapter3.a(jsonReader);
            continue;
          case "passcodeEnabled":
            c0<Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
              booleanAdapter1 = gson.a(Boolean.class);
              this.booleanAdapter = booleanAdapter1;
            }
            passcodeEnabled = booleanAdapter1.a(jsonReader);
            continue;
          case "privacyPolicyRequired":
            c0<Integer> integerAdapter4 = this.integerAdapter;
            if (integerAdapter4 == null) {
              integerAdapter4 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter4;
            }
            privacyPolicyRequired = integerAdapter4.a(jsonReader);
            continue;
          case "bluetoothRequirement":
            c0<Integer> integerAdapter5 = this.integerAdapter;
            if (integerAdapter5 == null) {
              integerAdapter5 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter5;
            }
            bluetoothRequirement = integerAdapter5.a(jsonReader);
            continue;
          case "usherOnlineCodeLifeTimeV5":
            c0<Integer> integerAdapter6 = this.integerAdapter;
            if (integerAdapter6 == null) {
              integerAdapter6 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter6;
            }
            usherOnlineCodeLifeTimeV5 = integerAdapter6.a(jsonReader);
            continue;
          case "barCodeScanAction":
            c0<Integer> integerAdapter7 = this.integerAdapter;
            if (integerAdapter7 == null) {
              integerAdapter7 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter7;
            }
            barCodeScanAction = integerAdapter7.a(jsonReader);
            continue;
          case "termsConditionsRequired":
            c0<Integer> integerAdapter8 = this.integerAdapter;
            if (integerAdapter8 == null) {
              integerAdapter8 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter8;
            }
            termsConditionsRequired = integerAdapter8.a(jsonReader);
            continue;
          case "passcodeVerificationInterval":
            c0<Integer> integerAdapter9 = this.integerAdapter;
            if (integerAdapter9 == null) {
              integerAdapter9 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter9;
            }
            passcodeVerificationInterval = integerAdapter9.a(jsonReader);
            continue;
          case "termsConditions":
            c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.a(String.class);
              this.stringAdapter = stringAdapter;
            }
            termsConditions = stringAdapter.a(jsonReader);
            continue;
          case "privacyPolicy":
            c0<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              stringAdapter1 = gson.a(String.class);
              this.stringAdapter = stringAdapter1;
            }
            privacyPolicy = stringAdapter1.a(jsonReader);
            continue;
          case "photoRequired":
            c0<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
              booleanAdapter2 = gson.a(Boolean.class);
              this.booleanAdapter = booleanAdapter2;
            }
            photoRequired = booleanAdapter2.a(jsonReader);
            continue;
          case "locationRequirement":
            c0<Integer> integerAdapter10 = this.integerAdapter;
            if (integerAdapter10 == null) {
              integerAdapter10 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter10;
            }
            locationRequirement = integerAdapter10.a(jsonReader);
            continue;
          case "locationInterval":
            c0<Integer> integerAdapter11 = this.integerAdapter;
            if (integerAdapter11 == null) {
              integerAdapter11 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter11;
            }
            locationInterval = integerAdapter11.a(jsonReader);
            continue;
          case "locationDistance":
            c0<Integer> integerAdapter12 = this.integerAdapter;
            if (integerAdapter12 == null) {
              integerAdapter12 = gson.a(Integer.class);
              this.integerAdapter = integerAdapter12;
            }
            locationDistance = integerAdapter12.a(jsonReader);
            continue;
        }
        // Only names that match no case reach this line, because the switch has no default and
        // every case continues.
        jsonReader.A();
      }
      jsonReader.m();
      // Arguments must follow the constructor's parameter order. Many neighbouring parameters are
      // ints, so a swap still compiles.
      return new GeneratedConfiguration(
          codeDisplayType,
          provisionMethod,
          totpInterval,
          touchIdEnabled,
          provisionStartTime,
          totpCodeLength,
          passcodeEnabled,
          privacyPolicyRequired,
          bluetoothRequirement,
          usherOnlineCodeLifeTimeV5,
          barCodeScanAction,
          termsConditionsRequired,
          passcodeVerificationInterval,
          termsConditions,
          privacyPolicy,
          photoRequired,
          locationRequirement,
          locationInterval,
          locationDistance);
    }

  }
}
