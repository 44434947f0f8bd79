/*
 * Gson deserializer that reads stored server entries into a Selection and accepts two formats.
 * Entries with a privacyConfigureEntity field are rebuilt field by field. The tokens, URL,
 * discovery id and selected flag go onto the selection builder. A SortOrder config is built from
 * the URL, the two-way URL and the certificate and FCM flags, and its remaining settings get fixed
 * values. Entries without that field are handed straight to Gson as a Selection.
 */
package com.ralrerix.usher;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.usher.BaseTokenEntity;
import app.usher.ConfigBean;
import app.usher.DefaultConfig;
import app.usher.Selection;
import app.usher.SelectionImpl;
import app.usher.SortOrder;

import java.lang.reflect.Type;

import timber.log.Timber;

public class TokenEntityDeserializer implements JsonDeserializer {

  public final Gson gson;

  public TokenEntityDeserializer(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // typeOfT and context are ignored; every element goes through deserializeToken.
    return deserializeToken(json);
  }

  public Selection deserializeToken(JsonElement object) {
    Selection selection;
    // getAsJsonObject throws for a non-object element, so the input must be a JSON object.
    if (object.getAsJsonObject().get("privacyConfigureEntity") != null) {
      Timber.d("Migrate server :%s", new Object[] {object});
      Selection.SelectionBuilder builder = Selection.newBuilder();
      JsonObject root = object.getAsJsonObject();
      JsonElement accessToken = root.get("accessToken");
      JsonElement refreshToken = root.get("refreshToken");
      // A session is set only when both tokens are present; if either is missing, no session is
      // set.
      if (accessToken != null && refreshToken != null) {
        ConfigBean.Builder tokenBuilder = new BaseTokenEntity.TokenEntityBuilder();
        // The access token goes into the name slot of the built entity and the refresh token into
        // its description slot.
        tokenBuilder.setName(accessToken.getAsString());//accessTokenElement
        tokenBuilder.setDescription(refreshToken.getAsString());//refreshTokenElement
        ConfigBean sessionImpl = tokenBuilder.build();
        ((SelectionImpl.Builder) builder).session = sessionImpl;
      }

      JsonElement serverUrl = root.get("serverUrl");
      JsonElement discoveryId = root.get("discoveryId");
      JsonElement selected = root.get("selected");
      if (serverUrl != null) {
        builder.serverUrl(serverUrl.getAsString());
      }

      // The discoveryId value is stored in the builder's token field.
      if (discoveryId != null) {
        ((SelectionImpl.Builder) builder).token = discoveryId.getAsString();
      }

      if (selected != null) {
        builder.selected(selected.getAsBoolean());
      }

      SortOrder.SortOrderBuilder configBuilder = SortOrder.newBuilder();
      // serverUrl is read a second time, so the same URL goes to both the selection and its
      // config.
      JsonElement configServerUrl = root.get("serverUrl");
      JsonElement twoWayServerUrl = root.get("twoWayServerUrl");
      JsonElement certificateEnforced = root.get("certificateEnforced");
      JsonElement supportFcm = root.get("supportFcm");
      JsonElement privacyConfigureEntity = root.get("privacyConfigureEntity");
      configBuilder.setServerUrl(configServerUrl != null ? configServerUrl.getAsString() : null);
      configBuilder.setTwoWayServerUrl(twoWayServerUrl != null ? twoWayServerUrl.getAsString() : null);
      // A missing boolean field counts as false; for example, with no certificateEnforced key the
      // config gets false.
      configBuilder.setCertificateEnforced(certificateEnforced != null && certificateEnforced.getAsBoolean());
      configBuilder.setSupportFcm(supportFcm != null && supportFcm.getAsBoolean());
      // Settings that this format lacks get fixed values: inbox and beacon-exit logging are off,
      // and the grace and earliest-renew periods are zero.
      configBuilder.setSupportInbox(false);
      configBuilder.setRequireLogBeaconExitEvent(false);
      configBuilder.setGracePeriod(0L);
      configBuilder.setEarliestRenewPeriod(0L);
      DefaultConfig privacyConfig;
      if (privacyConfigureEntity == null) {
        privacyConfig = DefaultConfig.createDefault();
      } else {
        // The nested entity is parsed as a DefaultConfig with the same Gson instance.
        privacyConfig = gson.fromJson(privacyConfigureEntity, DefaultConfig.class);
      }
      configBuilder.setPrivacyConfigureEntity(privacyConfig);
      // The built SortOrder is stored in the builder's appVersion field.
      SortOrder serverConfig = configBuilder.build();
      ((SelectionImpl.Builder) builder).appVersion = serverConfig;

      selection = builder.build();
    } else {
      selection = gson.fromJson(object, Selection.class);
    }

    return selection;
  }
}
