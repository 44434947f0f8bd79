/*
 * Holds a username, computer guid and password and maps them to and from a JSON object with keys
 * username, computer_guid and password. The adapter writes all three keys in that order and reads
 * them in any order, skipping unknown keys and explicit nulls, then builds a new LoginCredentials.
 */
package app.usher;

import java.io.IOException;

public final class LoginCredentials extends DesktopPairingResponse {
  public LoginCredentials(String username, String computerGuid, String password) {
    // Arguments pass straight to DesktopPairingResponse in this order; all three are strings, so
    // nothing catches a swap by type.
    super(username, computerGuid, password);
  }

  /**
   * Typed for BaseModel3, but write reads the values through DesktopPairingResponse and read only
   * ever returns a LoginCredentials.
   */
  public static final class LoginCredentialsAdapter extends com.google.gson.TypeAdapter<BaseModel3> {
    /**
     * String adapter shared by all three keys, fetched from gson on first use; volatile makes a
     * stored value visible across threads.
     */
    public volatile com.google.gson.TypeAdapter<String> stringAdapter;
    public final com.google.gson.Gson gson;
    /**
     * Values a key takes when it is missing or null in the input; all null unless changed.
     */
    public String defaultUsername = null;
    public String defaultComputerGuid = null;
    public String defaultPassword = null;

    public LoginCredentialsAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, BaseModel3 value) throws IOException {
      // A null object is written as a JSON null.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("username");
        // A null username still writes the name, followed by nullValue; the writer's
        // serializeNulls setting decides whether the pair is kept.
        if (((DesktopPairingResponse) value).username == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, ((DesktopPairingResponse) value).username);
        }
      out.name("computer_guid");
        if (((DesktopPairingResponse) value).computerGuid == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, ((DesktopPairingResponse) value).computerGuid);
        }
      out.name("password");
        if (((DesktopPairingResponse) value).password == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, ((DesktopPairingResponse) value).password);
        }
      // With all values set, output is e.g. {"username":"u","computer_guid":"g","password":"p"},
      // each key once.
      out.endObject();
    }

    @Override
    public BaseModel3 read(com.google.gson.stream.JsonReader in) throws IOException {
      if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Locals start from the defaults so a read never alters the adapter's own fields.
      String defaultUsername = this.defaultUsername;
      String defaultComputerGuid = this.defaultComputerGuid;
      String defaultPassword = this.defaultPassword;
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit null is consumed and the key keeps its default.
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "username": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultUsername = stringAdapter.read(in);
            continue;
          }
          case "computer_guid": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultComputerGuid = stringAdapter.read(in);
            continue;
          }
          case "password": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultPassword = stringAdapter.read(in);
            continue;
          }
          default:
            // Any other key has its value skipped, nested content included.
            in.skipValue();
        }
      }
      in.endObject();
      return new LoginCredentials(defaultUsername, defaultComputerGuid, defaultPassword);
    }
  }
}
