package app.usher;

/**
 * Carries the seven invitation fields unchanged to BadgeInvitationBean; it adds no state.
 */
public final class AuthToken extends BadgeInvitationBean {

  public AuthToken(String status, String accessToken, String refreshToken, BaseRecord badge, int orgId, int badgeId, String discoveryId) {
    super(status, accessToken, refreshToken, badge, orgId, badgeId, discoveryId);
  }

  /**
   * Streams BadgeInfo to and from JSON with snake_case keys: status, access_token, refresh_token,
   * badge, org_id, badge_id, discovery_id. Writing and reading use the same names, so a round trip
   * keeps every field.
   */
  public static final class AuthTokenAdapter extends f.h.e.c0<BadgeInfo> {

    /**
     * Adapters are looked up from gson on first use and cached; concurrent first use may look them
     * up more than once, the last write kept. statusAdapter serves every String field.
     */
    public volatile f.h.e.c0<String> statusAdapter;
    public volatile f.h.e.c0<BaseRecord> badgeAdapter;
    public volatile f.h.e.c0<Integer> intAdapter;
    /**
     * Defaults apply to keys absent or null in the JSON: null for objects, 0 for ids.
     */
    public String defaultStatus = null;
    public String defaultAccessToken = null;
    public String defaultRefreshToken = null;
    public BaseRecord defaultBadge = null;
    public int defaultOrgId = 0;
    public int defaultBadgeId = 0;
    public String defaultDiscoveryId = null;
    public final f.h.e.k_2 gson;

    public AuthTokenAdapter(f.h.e.k_2 gson) {
      this.gson = gson;
    }

    /**
     * The object is cast to BadgeInvitationBean, so other BadgeInfo types throw
     * ClassCastException. A null field takes the same call as a null object.
     */
    @Override
    public void a(f.h.e.h0.c_2 jsonWriter, BadgeInfo object) {
      if (object == null) {
        jsonWriter.n();
        return;
      }
      jsonWriter.j();
      jsonWriter.b("status");
      BadgeInvitationBean bean = (BadgeInvitationBean) object;
      if (bean.status == null) {
        jsonWriter.n();
      } else {
          f.h.e.c0<String> statusAdapter = this.statusAdapter;
          if (statusAdapter == null) {
            this.statusAdapter = statusAdapter = gson.a(String.class);
          }
          statusAdapter.a(jsonWriter, bean.status);
      }
      jsonWriter.b("access_token");
      if (bean.accessToken == null) {
        jsonWriter.n();
      } else {
          f.h.e.c0<String> statusAdapter = this.statusAdapter;
          if (statusAdapter == null) {
            this.statusAdapter = statusAdapter = gson.a(String.class);
          }
          statusAdapter.a(jsonWriter, bean.accessToken);
      }
      jsonWriter.b("refresh_token");
      if (bean.refreshToken == null) {
        jsonWriter.n();
      } else {
          f.h.e.c0<String> statusAdapter = this.statusAdapter;
          if (statusAdapter == null) {
            this.statusAdapter = statusAdapter = gson.a(String.class);
          }
          statusAdapter.a(jsonWriter, bean.refreshToken);
      }
      jsonWriter.b("badge");
      if (bean.badge == null) {
        jsonWriter.n();
      } else {
          f.h.e.c0<BaseRecord> badgeAdapter = this.badgeAdapter;
          if (badgeAdapter == null) {
            this.badgeAdapter = badgeAdapter = gson.a(BaseRecord.class);
          }
          badgeAdapter.a(jsonWriter, bean.badge);
      }
      // org_id and badge_id are ints, so they are always written, with no null branch.
      jsonWriter.b("org_id");
          f.h.e.c0<Integer> intAdapter = this.intAdapter;
          if (intAdapter == null) {
            this.intAdapter = intAdapter = gson.a(Integer.class);
          }
          intAdapter.a(jsonWriter, (int) object.getOrgId());
      jsonWriter.b("badge_id");
          intAdapter = this.intAdapter;
          if (intAdapter == null) {
            this.intAdapter = intAdapter = gson.a(Integer.class);
          }
          intAdapter.a(jsonWriter, (int) object.getBadgeId());
      jsonWriter.b("discovery_id");
      if (bean.discoveryId == null) {
        jsonWriter.n();
      } else {
          f.h.e.c0<String> statusAdapter = this.statusAdapter;
          if (statusAdapter == null) {
            this.statusAdapter = statusAdapter = gson.a(String.class);
          }
          statusAdapter.a(jsonWriter, bean.discoveryId);
      }
      jsonWriter.l();
    }

    /**
     * A JSON null at top level yields null.
     */
    @Override
    public BadgeInfo a(f.h.e.h0.a jsonReader) {
      if (jsonReader.peek() == f.h.e.h0.b.NULL) {
        jsonReader.v();
        return null;
      }
      jsonReader.i();
      String status = this.defaultStatus;
      String accessToken = this.defaultAccessToken;
      String refreshToken = this.defaultRefreshToken;
      BaseRecord badge = this.defaultBadge;
      int orgId = this.defaultOrgId;
      int badgeId = this.defaultBadgeId;
      String discoveryId = this.defaultDiscoveryId;
      while (jsonReader.o()) {
        String fieldName = jsonReader.u();
        // A null value is skipped, leaving that field at its default; this also keeps the int
        // fields from unboxing a null.
        if (jsonReader.peek() == f.h.e.h0.b.NULL) {
          jsonReader.v();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last one wins.
        switch (fieldName) {
          case "status": {
                f.h.e.c0<String> statusAdapter = this.statusAdapter;
                if (statusAdapter == null) {
                  this.statusAdapter = statusAdapter = gson.a(String.class);
                }
                status = statusAdapter.a(jsonReader);
                continue;
          }
          case "access_token": {
                f.h.e.c0<String> statusAdapter = this.statusAdapter;
                if (statusAdapter == null) {
                  this.statusAdapter = statusAdapter = gson.a(String.class);
                }
                accessToken = statusAdapter.a(jsonReader);
                continue;
          }
          case "refresh_token": {
                f.h.e.c0<String> statusAdapter = this.statusAdapter;
                if (statusAdapter == null) {
                  this.statusAdapter = statusAdapter = gson.a(String.class);
                }
                refreshToken = statusAdapter.a(jsonReader);
                continue;
          }
          case "badge": {
                f.h.e.c0<BaseRecord> badgeAdapter = this.badgeAdapter;
                if (badgeAdapter == null) {
                  this.badgeAdapter = badgeAdapter = gson.a(BaseRecord.class);
                }
                badge = badgeAdapter.a(jsonReader);
                continue;
          }
          case "org_id": {
                f.h.e.c0<Integer> intAdapter = this.intAdapter;
                if (intAdapter == null) {
                  this.intAdapter = intAdapter = gson.a(Integer.class);
                }
                orgId = intAdapter.a(jsonReader);
                continue;
          }
          case "badge_id": {
            f.h.e.c0<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.a(Integer.class);
            }
            badgeId = intAdapter.a(jsonReader);
            continue;
          }
          case "discovery_id": {
            f.h.e.c0<String> statusAdapter = this.statusAdapter;
            if (statusAdapter == null) {
              this.statusAdapter = statusAdapter = gson.a(String.class);
            }
            discoveryId = statusAdapter.a(jsonReader);
            continue;
          }
          // Unknown keys reach here and are not stored.
          default: {
            jsonReader.A();
          }
        }
      }
      jsonReader.m();
      // Always builds an AuthToken, whatever BadgeInfo type was written.
      return new AuthToken(status, accessToken, refreshToken, badge, orgId, badgeId, discoveryId);
    }
  }

}
