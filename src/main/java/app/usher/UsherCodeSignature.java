/*
 * Gson adapter that writes a SignedCodeEntity as a JSON object with "code" and
 * "signature_algorithm" and reads such an object back into an UsherCodeSignature. The String
 * adapter is looked up from the Gson instance on first use and cached in a volatile field that
 * read and write share.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Holds no state of its own; the constructor hands both strings to RenewCertificate.
 */
public final class UsherCodeSignature extends RenewCertificate {
  public static final class SignatureJsonAdapter extends TypeAdapter<SignedCodeEntity> {

    public final Gson gson;
    /**
     * Filled lazily; two threads may both look it up, and each stores an adapter from the same
     * Gson instance.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Starting values for read: a key that is absent or JSON null leaves the result at these,
     * which stay null unless reassigned.
     */
    public String defaultCode = null;
    public String defaultSignatureAlgorithm = null;

    public SignatureJsonAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SignedCodeEntity object) throws IOException {
      // A null entity is written as JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // object must be a RenewCertificate, or the casts below throw ClassCastException.
      jsonWriter.beginObject();
      jsonWriter.name("code");
      // Null fields are written as explicit nulls, so both keys always appear in the output.
      if (((RenewCertificate)object).code == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> t_stringAdapter = this.stringAdapter;
        if (t_stringAdapter == null) {
          t_stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = t_stringAdapter;
        }
        t_stringAdapter.write(jsonWriter, ((RenewCertificate)object).code);
      }
      jsonWriter.name("signature_algorithm");
      if (((RenewCertificate)object).signatureAlgorithm == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> t_stringAdapter = this.stringAdapter;
        if (t_stringAdapter == null) {
          t_stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = t_stringAdapter;
        }
        t_stringAdapter.write(jsonWriter, ((RenewCertificate)object).signatureAlgorithm);
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SignedCodeEntity read(JsonReader jsonReader) throws IOException {
      JsonToken t_jsonToken = jsonReader.peek();
      // JSON null maps to a null entity.
      if (t_jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String t_code = defaultCode;
      String t_signatureAlgorithm = defaultSignatureAlgorithm;
      // Keys may come in any order; a repeated key overwrites the earlier value and unknown keys
      // are skipped.
      while (jsonReader.hasNext()) {
        String t_name;
        t_name = jsonReader.nextName();
        // A null value is consumed and ignored, leaving the default in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The switch matches on the name's hash, then equals confirms it; a different name with
        // the same hash breaks out to skipValue.
        switch (t_name.hashCode()) {
          case 3059181: 
            if (!t_name.equals("code")) break;
            t_code = (this.stringAdapter == null ? (this.stringAdapter = this.gson.getAdapter(String.class)) : this.stringAdapter).read(jsonReader);
            continue;
          case -1426996824: 
            if (!t_name.equals("signature_algorithm")) break;
            t_signatureAlgorithm = (this.stringAdapter == null ? (this.stringAdapter = this.gson.getAdapter(String.class)) : this.stringAdapter).read(jsonReader);
            continue;
        }
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      // Returns an UsherCodeSignature even when the JSON held neither key, with both strings at
      // their defaults.
      return new UsherCodeSignature(t_code, t_signatureAlgorithm);
    }
  }
  
  public UsherCodeSignature(String code, String signatureAlgorithm) {
    super(code, signatureAlgorithm);
  }
}
