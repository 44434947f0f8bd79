package app.usher;

import java.io.IOException;

public abstract class JsonMapper {

  /**
   * Builds a new adapter on every call. BeaconRecord and JsonModel2 adapters are registered before
   * the builder's a() result is passed to ActionItem.Adapter.
   */
  public static f.h.e.c0<JsonMapper> typeAdapter() {
    f.h.e.l_2 gsonBuilder = new f.h.e.l_2();
    Object beaconAdapter = BeaconRecord.typeAdapter();
    gsonBuilder.a(BeaconRecord.class, beaconAdapter);
    ClientRegistration.ClientRegistrationTypeAdapter modelAdapter = new ClientRegistration.ClientRegistrationTypeAdapter(new f.h.e.k_2());
    gsonBuilder.a(JsonModel2.class, modelAdapter);
    ActionItem.Adapter adapter = new ActionItem.Adapter(gsonBuilder.a());
    return adapter;
  }

  public static Builder builder() {
    PushNotificationModel.Builder builder = new PushNotificationModel.Builder();
    return builder;
  }

  public abstract static class Builder {
    public abstract Builder setOwner(BeaconRecord owner);

    public abstract Builder setId(int id);

    public abstract JsonMapper build();
  }

  /**
   * An IOException from parsing is rethrown as a RuntimeException with the original attached as
   * the cause.
   */
  public static JsonMapper fromJson(String json) {
    try {
      f.h.e.c0<JsonMapper> adapter = typeAdapter();
      JsonMapper jsonModel = adapter.a(json);
      return jsonModel;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
