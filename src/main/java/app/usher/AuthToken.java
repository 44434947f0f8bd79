/*
 * Converts token-and-badge records to and from JSON through Gson. AuthToken is a concrete
 * BadgeInvitationBean that passes its seven values straight to the superclass. Its nested
 * AuthTokenAdapter writes a BadgeInfo as one JSON object with the keys status, access_token,
 * refresh_token, badge, org_id, badge_id and discovery_id, and reads such an object back into a
 * new AuthToken. The adapter takes its String, BaseRecord and Integer adapters from the Gson
 * instance on first use and keeps them in fields for later calls. Reading starts each value from a
 * default field, and a key that is absent, null or unknown leaves that starting value in place.
 */
package app.usher;

public final class AuthToken extends BadgeInvitationBean {

  public AuthToken(String status, String accessToken, String refreshToken, BaseRecord badge, int orgId, int badgeId, String discoveryId) {
    super(status, accessToken, refreshToken, badge, orgId, badgeId, discoveryId);
  }

  /**
   * Gson adapter keyed on BadgeInfo; write needs a BadgeInvitationBean at runtime, and read always
   * builds an AuthToken.
   */
  public static final class AuthTokenAdapter extends com.google.gson.TypeAdapter<BadgeInfo> {

    /**
     * Filled on first use and shared by all four String fields (status, access_token,
     * refresh_token, discovery_id), not only status.
     */
    public volatile com.google.gson.TypeAdapter<String> statusAdapter;
    public volatile com.google.gson.TypeAdapter<BaseRecord> badgeAdapter;
    public volatile com.google.gson.TypeAdapter<Integer> intAdapter;
    /**
     * Public and mutable: read copies these into its locals on every call, so changing them
     * changes what later reads return for missing keys.
     */
    public String defaultStatus = null;
    public String defaultAccessToken = null;
    public String defaultRefreshToken = null;
    public BaseRecord defaultBadge = null;
    public int defaultOrgId = 0;
    public int defaultBadgeId = 0;
    public String defaultDiscoveryId = null;
    // The defaults the SDK adapter factory sets for orgId and badgeId, under its names.
    public int defaultPrimaryValue = 0;
    public int defaultSecondaryValue = 0;
    public final com.google.gson.Gson gson;

    public AuthTokenAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, BadgeInfo object) throws java.io.IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // A BadgeInfo that is not a BadgeInvitationBean throws ClassCastException here, after
      // beginObject and the "status" name are already written, which leaves the writer inside an
      // unfinished object.
      BadgeInvitationBean bean = (BadgeInvitationBean) object;
      if (bean.status == null) {
        jsonWriter.nullValue();
      } else {
          // Reads the field once into a local, asks Gson only when it is still null and stores the
          // result, so each Gson lookup happens at most once per adapter in the common case.
          com.google.gson.TypeAdapter<String> statusAdapter = this.statusAdapter;
          if (statusAdapter == null) {
            this.statusAdapter = statusAdapter = gson.getAdapter(String.class);
          }
          statusAdapter.write(jsonWriter, bean.status);
      }
      jsonWriter.name("access_token");
      if (bean.accessToken == null) {
        jsonWriter.nullValue();
      } else {
          com.google.gson.TypeAdapter<String> statusAdapter = this.statusAdapter;
          if (statusAdapter == null) {
            this.statusAdapter = statusAdapter = gson.getAdapter(String.class);
          }
          statusAdapter.write(jsonWriter, bean.accessToken);
      }
      jsonWriter.name("refresh_token");
      if (bean.refreshToken == null) {
        jsonWriter.nullValue();
      } else {
          com.google.gson.TypeAdapter<String> statusAdapter = this.statusAdapter;
          if (statusAdapter == null) {
            this.statusAdapter = statusAdapter = gson.getAdapter(String.class);
          }
          statusAdapter.write(jsonWriter, bean.refreshToken);
      }
      jsonWriter.name("badge");
      if (bean.badge == null) {
        jsonWriter.nullValue();
      } else {
          com.google.gson.TypeAdapter<BaseRecord> badgeAdapter = this.badgeAdapter;
          if (badgeAdapter == null) {
            this.badgeAdapter = badgeAdapter = gson.getAdapter(BaseRecord.class);
          }
          badgeAdapter.write(jsonWriter, bean.badge);
      }
      jsonWriter.name("org_id");
          // org_id and badge_id have no null branch; their values come from getOrgId and
          // getBadgeId rather than from bean fields.
          com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
          if (intAdapter == null) {
            this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
          }
          intAdapter.write(jsonWriter, object.getOrgId());
      jsonWriter.name("badge_id");
          intAdapter = this.intAdapter;
          if (intAdapter == null) {
            this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
          }
          intAdapter.write(jsonWriter, object.getBadgeId());
      jsonWriter.name("discovery_id");
      if (bean.discoveryId == null) {
        jsonWriter.nullValue();
      } else {
          com.google.gson.TypeAdapter<String> statusAdapter = this.statusAdapter;
          if (statusAdapter == null) {
            this.statusAdapter = statusAdapter = gson.getAdapter(String.class);
          }
          statusAdapter.write(jsonWriter, bean.discoveryId);
      }
      jsonWriter.endObject();
    }

    @Override
    public BadgeInfo read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      // A JSON null is consumed, not just peeked, so the reader can move past it, and the result
      // is null instead of an object.
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Trace for {"status":"ok","org_id":null,"extra":1}: status becomes "ok", the null org_id is
      // skipped so orgId keeps its starting value, and extra is skipped, giving an AuthToken with
      // the other fields at their defaults.
      String status = this.defaultStatus;
      String accessToken = this.defaultAccessToken;
      String refreshToken = this.defaultRefreshToken;
      BaseRecord badge = this.defaultBadge;
      int orgId = this.defaultOrgId;
      int badgeId = this.defaultBadgeId;
      // The SDK adapter factory's default, under its name, is what read starts from.
      orgId = this.defaultPrimaryValue;
      badgeId = this.defaultSecondaryValue;
      String discoveryId = this.defaultDiscoveryId;
      while (jsonReader.hasNext()) {
        String fieldName = jsonReader.nextName();
        // Null values are consumed and skipped here, so a JSON null never replaces a default, and
        // the Integer results at the org_id and badge_id cases are never null when unboxed to int.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (fieldName) {
          case "status": {
                com.google.gson.TypeAdapter<String> statusAdapter = this.statusAdapter;
                if (statusAdapter == null) {
                  this.statusAdapter = statusAdapter = gson.getAdapter(String.class);
                }
                status = statusAdapter.read(jsonReader);
                continue;
          }
          case "access_token": {
                com.google.gson.TypeAdapter<String> statusAdapter = this.statusAdapter;
                if (statusAdapter == null) {
                  this.statusAdapter = statusAdapter = gson.getAdapter(String.class);
                }
                accessToken = statusAdapter.read(jsonReader);
                continue;
          }
          case "refresh_token": {
                com.google.gson.TypeAdapter<String> statusAdapter = this.statusAdapter;
                if (statusAdapter == null) {
                  this.statusAdapter = statusAdapter = gson.getAdapter(String.class);
                }
                refreshToken = statusAdapter.read(jsonReader);
                continue;
          }
          case "badge": {
                com.google.gson.TypeAdapter<BaseRecord> badgeAdapter = this.badgeAdapter;
                if (badgeAdapter == null) {
                  this.badgeAdapter = badgeAdapter = gson.getAdapter(BaseRecord.class);
                }
                badge = badgeAdapter.read(jsonReader);
                continue;
          }
          case "org_id": {
                com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
                if (intAdapter == null) {
                  this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
                }
                // The Integer from the adapter is auto-unboxed into the int local.
                orgId = intAdapter.read(jsonReader);
                continue;
          }
          case "badge_id": {
            com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            badgeId = intAdapter.read(jsonReader);
            continue;
          }
          case "discovery_id": {
            com.google.gson.TypeAdapter<String> statusAdapter = this.statusAdapter;
            if (statusAdapter == null) {
              this.statusAdapter = statusAdapter = gson.getAdapter(String.class);
            }
            discoveryId = statusAdapter.read(jsonReader);
            continue;
          }
          default: {
            // skipValue consumes the whole value, nested objects or arrays included, so the next
            // nextName call finds the following key.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is an AuthToken even though the adapter's declared type is BadgeInfo.
      return new AuthToken(status, accessToken, refreshToken, badge, orgId, badgeId, discoveryId);
    }
  }

}
