/*
 * Concrete configuration type together with a Gson TypeAdapter that turns it into a flat JSON
 * object and back. write emits all nineteen properties in a fixed order. read starts from
 * per-field defaults, overwrites those whose names appear with non-null values, and then builds a
 * new GeneratedConfiguration. Both directions share four lazily fetched adapters, one per value
 * type, which are cached on the adapter instance after first use.
 */
package app.usher;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Configuration value together with its JSON type adapter.
 */
public final class GeneratedConfiguration extends Configuration2 {

  public GeneratedConfiguration(int codeDisplayType, int provisionMethod, int totpInterval, boolean touchIdEnabled, long provisionStartTime, int totpCodeLength, boolean passcodeEnabled, int privacyPolicyRequired, int bluetoothRequirement, int usherOnlineCodeLifeTimeV5, int barCodeScanAction, int termsConditionsRequired, int passcodeVerificationInterval, String termsConditions, String privacyPolicy, boolean photoRequired, int locationRequirement, int locationInterval, int locationDistance) {
    // Adds no state and only forwards all nineteen values, so the adapter can build it straight
    // from the locals it parsed.
    super(codeDisplayType, provisionMethod, totpInterval, touchIdEnabled, provisionStartTime, totpCodeLength, passcodeEnabled, privacyPolicyRequired, bluetoothRequirement, usherOnlineCodeLifeTimeV5, barCodeScanAction, termsConditionsRequired, passcodeVerificationInterval, termsConditions, privacyPolicy, photoRequired, locationRequirement, locationInterval, locationDistance);
  }

  /**
   * A raw TypeAdapter: write takes any object but casts it to TotpConfig and then Configuration2,
   * and read returns either a GeneratedConfiguration or null.
   */
  public static final class ConfigurationTypeAdapter extends TypeAdapter {
    /**
     * Each cache is filled from gson the first time a property of that type is written or read.
     * Every property of that type in both directions then shares it. volatile makes a stored
     * adapter visible to other threads using the same adapter instance.
     */
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<Long> longAdapter;
    public volatile TypeAdapter<String> stringAdapter;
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
    // Set by the SDK adapter factory; the fields above keep their own defaults.
    public int defaultPrimaryCount = 0;
    public int defaultSecondaryCount = 0;
    public int defaultIndex = 0;
    /**
     * Source of the per-type adapters; fixed when the adapter is constructed.
     */
    public final Gson gson;

    public ConfigurationTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws java.io.IOException {
      TotpConfig object = (TotpConfig) value;
      // A null value becomes a bare JSON null with no surrounding object, which matches what read
      // returns for a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("codeDisplayType");
      // Copying the volatile field into a local means it is read once, and the gson lookup runs
      // only when nothing is cached yet. The same pattern repeats before every property below.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter;
      }
      // write requires a Configuration2 or null, because every field except totpCodeLength is read
      // directly from this cast.
      Configuration2 config = (Configuration2) object;
      // Each primitive is boxed for the Integer, Boolean or Long adapter. Properties are written
      // in declaration order, but read does not depend on that order.
      integerAdapter.write(jsonWriter, config.codeDisplayType);
      jsonWriter.name("provisionMethod");
      // Re-reads the shared field, so after the first property this normally finds the adapter
      // cached for codeDisplayType and skips the lookup.
      TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        integerAdapter1 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter1;
      }
      integerAdapter1.write(jsonWriter, config.provisionMethod);
      jsonWriter.name("totpInterval");
      TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
      if (integerAdapter2 == null) {
        integerAdapter2 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter2;
      }
      integerAdapter2.write(jsonWriter, config.totpInterval);
      jsonWriter.name("touchIdEnabled");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      // Booleans go through the cached Boolean adapter, which starts empty until the first boolean
      // property is written.
      booleanAdapter.write(jsonWriter, config.touchIdEnabled);
      jsonWriter.name("provisionStartTime");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = gson.getAdapter(Long.class);
        this.longAdapter = longAdapter;
      }
      longAdapter.write(jsonWriter, config.provisionStartTime);
      jsonWriter.name("totpCodeLength");
      TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
      if (integerAdapter3 == null) {
        integerAdapter3 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter3;
      }
      // Unlike the other properties, totpCodeLength comes from the getter, which is the one marked
      // with SerializedName in Configuration2.
      integerAdapter3.write(jsonWriter, object.getTotpCodeLength());
      jsonWriter.name("passcodeEnabled");
      TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        booleanAdapter1 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter1;
      }
      booleanAdapter1.write(jsonWriter, config.passcodeEnabled);
      jsonWriter.name("privacyPolicyRequired");
      TypeAdapter<Integer> integerAdapter4 = this.integerAdapter;
      if (integerAdapter4 == null) {
        integerAdapter4 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter4;
      }
      integerAdapter4.write(jsonWriter, config.privacyPolicyRequired);
      jsonWriter.name("bluetoothRequirement");
      TypeAdapter<Integer> integerAdapter5 = this.integerAdapter;
      if (integerAdapter5 == null) {
        integerAdapter5 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter5;
      }
      integerAdapter5.write(jsonWriter, config.bluetoothRequirement);
      jsonWriter.name("usherOnlineCodeLifeTimeV5");
      TypeAdapter<Integer> integerAdapter6 = this.integerAdapter;
      if (integerAdapter6 == null) {
        integerAdapter6 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter6;
      }
      integerAdapter6.write(jsonWriter, config.usherOnlineCodeLifeTimeV5);
      jsonWriter.name("barCodeScanAction");
      TypeAdapter<Integer> integerAdapter7 = this.integerAdapter;
      if (integerAdapter7 == null) {
        integerAdapter7 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter7;
      }
      integerAdapter7.write(jsonWriter, config.barCodeScanAction);
      jsonWriter.name("termsConditionsRequired");
      TypeAdapter<Integer> integerAdapter8 = this.integerAdapter;
      if (integerAdapter8 == null) {
        integerAdapter8 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter8;
      }
      integerAdapter8.write(jsonWriter, config.termsConditionsRequired);
      jsonWriter.name("passcodeVerificationInterval");
      TypeAdapter<Integer> integerAdapter9 = this.integerAdapter;
      if (integerAdapter9 == null) {
        integerAdapter9 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter9;
      }
      integerAdapter9.write(jsonWriter, config.passcodeVerificationInterval);
      jsonWriter.name("termsConditions");
      // A null string is written as an explicit JSON null, so the key is always present. read then
      // keeps the default for that key, which is null with the shown defaults.
      if (config.termsConditions == null) {
        jsonWriter.nullValue();
      } else {
        // The String adapter is fetched only when a non-null string needs writing. An object with
        // both strings null leaves the string cache empty.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, config.termsConditions);
      }
      jsonWriter.name("privacyPolicy");
      if (config.privacyPolicy == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          stringAdapter1 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter1;
        }
        stringAdapter1.write(jsonWriter, config.privacyPolicy);
      }
      jsonWriter.name("photoRequired");
      TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
      if (booleanAdapter2 == null) {
        booleanAdapter2 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter2;
      }
      // photoRequired comes after the two strings here, the same position it has in the
      // constructor.
      booleanAdapter2.write(jsonWriter, config.photoRequired);
      jsonWriter.name("locationRequirement");
      TypeAdapter<Integer> integerAdapter10 = this.integerAdapter;
      if (integerAdapter10 == null) {
        integerAdapter10 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter10;
      }
      integerAdapter10.write(jsonWriter, config.locationRequirement);
      jsonWriter.name("locationInterval");
      TypeAdapter<Integer> integerAdapter11 = this.integerAdapter;
      if (integerAdapter11 == null) {
        integerAdapter11 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter11;
      }
      integerAdapter11.write(jsonWriter, config.locationInterval);
      jsonWriter.name("locationDistance");
      TypeAdapter<Integer> integerAdapter12 = this.integerAdapter;
      if (integerAdapter12 == null) {
        integerAdapter12 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter12;
      }
      integerAdapter12.write(jsonWriter, config.locationDistance);
      // The output always holds all nineteen keys. An all-default instance becomes an object whose
      // numbers are 0, booleans false and strings null.
      jsonWriter.endObject();
    }

    @Override
    public Object read(JsonReader jsonReader) throws java.io.IOException {
      // A top-level JSON null yields null instead of a configuration. The token is consumed so the
      // reader ends up positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts from its default, so properties missing from the JSON keep that value
      // in the result. For {"totpInterval":30,"extra":[1,2],"privacyPolicy":null}, totpInterval
      // becomes 30, extra is skipped, privacyPolicy stays null, and every other field takes its
      // default.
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
      // Properties may arrive in any order. If a name occurs twice, the later value overwrites the
      // earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null property value is consumed and skipped, so the default stays. Without this,
        // Gson's Integer adapter would return null and unboxing it into an int local would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case reads its value and continues the loop, so only names not listed here reach
        // skipValue. A case without continue would let skipValue consume the next name.
        switch (_name) {
          // Case labels must match the names write emits exactly. If a key changed on one side
          // only, a round trip would silently fall back to the default for that field.
          case "codeDisplayType":
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            // The value is unboxed into the int local. A value that is not a number makes the
            // Integer adapter throw, and the whole read fails.
            codeDisplayType = integerAdapter.read(jsonReader);
            continue;
          case "provisionMethod":
            TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null) {
              integerAdapter1 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter1;
            }
            provisionMethod = integerAdapter1.read(jsonReader);
            continue;
          case "totpInterval":
            TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null) {
              integerAdapter2 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter2;
            }
            totpInterval = integerAdapter2.read(jsonReader);
            continue;
          case "touchIdEnabled":
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            // A boolean property read here replaces the false default only when the JSON actually
            // carries it.
            touchIdEnabled = booleanAdapter.read(jsonReader);
            continue;
          case "provisionStartTime":
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // Read through the Long adapter so values above the int range survive; 4294967296 fits
            // a long but not an int.
            provisionStartTime = longAdapter.read(jsonReader);
            continue;
          case "totpCodeLength":
            TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
            if (integerAdapter3 == null) {
              integerAdapter3 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter3;
            }
            // Fills the constructor slot that the getter is written from, so a round trip returns
            // the value that was written.
            totpCodeLength = integerAdapter3.read(jsonReader);
            continue;
          case "passcodeEnabled":
            TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
              booleanAdapter1 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter1;
            }
            passcodeEnabled = booleanAdapter1.read(jsonReader);
            continue;
          case "privacyPolicyRequired":
            TypeAdapter<Integer> integerAdapter4 = this.integerAdapter;
            if (integerAdapter4 == null) {
              integerAdapter4 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter4;
            }
            privacyPolicyRequired = integerAdapter4.read(jsonReader);
            continue;
          case "bluetoothRequirement":
            TypeAdapter<Integer> integerAdapter5 = this.integerAdapter;
            if (integerAdapter5 == null) {
              integerAdapter5 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter5;
            }
            bluetoothRequirement = integerAdapter5.read(jsonReader);
            continue;
          case "usherOnlineCodeLifeTimeV5":
            TypeAdapter<Integer> integerAdapter6 = this.integerAdapter;
            if (integerAdapter6 == null) {
              integerAdapter6 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter6;
            }
            // The key usherOnlineCodeLifeTimeV5 is matched with exact case and suffix, like every
            // other name in this switch.
            usherOnlineCodeLifeTimeV5 = integerAdapter6.read(jsonReader);
            continue;
          case "barCodeScanAction":
            TypeAdapter<Integer> integerAdapter7 = this.integerAdapter;
            if (integerAdapter7 == null) {
              integerAdapter7 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter7;
            }
            barCodeScanAction = integerAdapter7.read(jsonReader);
            continue;
          case "termsConditionsRequired":
            TypeAdapter<Integer> integerAdapter8 = this.integerAdapter;
            if (integerAdapter8 == null) {
              integerAdapter8 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter8;
            }
            termsConditionsRequired = integerAdapter8.read(jsonReader);
            continue;
          case "passcodeVerificationInterval":
            TypeAdapter<Integer> integerAdapter9 = this.integerAdapter;
            if (integerAdapter9 == null) {
              integerAdapter9 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter9;
            }
            passcodeVerificationInterval = integerAdapter9.read(jsonReader);
            continue;
          case "termsConditions":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            // Takes whatever text the JSON gives. An empty string is kept as empty and is not
            // turned into null.
            termsConditions = stringAdapter.read(jsonReader);
            continue;
          case "privacyPolicy":
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              stringAdapter1 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
            }
            // Reuses the String adapter cached by termsConditions whenever both appear in the same
            // object.
            privacyPolicy = stringAdapter1.read(jsonReader);
            continue;
          case "photoRequired":
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
              booleanAdapter2 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter2;
            }
            photoRequired = booleanAdapter2.read(jsonReader);
            continue;
          case "locationRequirement":
            TypeAdapter<Integer> integerAdapter10 = this.integerAdapter;
            if (integerAdapter10 == null) {
              integerAdapter10 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter10;
            }
            // The location values are plain ints like the rest and are not range-checked here, so
            // a negative or zero value is accepted as sent.
            locationRequirement = integerAdapter10.read(jsonReader);
            continue;
          case "locationInterval":
            TypeAdapter<Integer> integerAdapter11 = this.integerAdapter;
            if (integerAdapter11 == null) {
              integerAdapter11 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter11;
            }
            locationInterval = integerAdapter11.read(jsonReader);
            continue;
          case "locationDistance":
            TypeAdapter<Integer> integerAdapter12 = this.integerAdapter;
            if (integerAdapter12 == null) {
              integerAdapter12 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter12;
            }
            locationDistance = integerAdapter12.read(jsonReader);
            continue;
        }
        // An unknown name has its whole value skipped, including nested objects or arrays, so
        // extra keys do not break parsing.
        jsonReader.skipValue();
      }
      // endObject requires the closing brace, so the configuration is built only after the whole
      // JSON object has been consumed.
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order exactly. Swapping two int arguments
      // would still compile but would put values into the wrong fields.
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
