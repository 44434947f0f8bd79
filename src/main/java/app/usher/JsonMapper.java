package app.usher;

import java.io.IOException;

public abstract class JsonMapper {

  /**
   * Builds a new adapter on every call. BeaconRecord and JsonModel2 adapters are registered before
   * the builder's a() result is passed to ActionItem.Adapter.
   */
  public static com.google.gson.TypeAdapter<JsonMapper> typeAdapter() {
    com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
    Object beaconAdapter = BeaconRecord.typeAdapter();
    gsonBuilder.registerTypeAdapter(BeaconRecord.class, beaconAdapter);
    // the classified push carries its inbox entry as a JsonModel
    gsonBuilder.registerTypeAdapter(JsonModel.class, JsonModel.typeAdapter());
    ClientRegistration.ClientRegistrationTypeAdapter modelAdapter = new ClientRegistration.ClientRegistrationTypeAdapter(new com.google.gson.Gson());
    gsonBuilder.registerTypeAdapter(JsonModel2.class, modelAdapter);
    ActionItem.Adapter adapter = new ActionItem.Adapter(gsonBuilder.create());
    return adapter;
  }

  /**
   * The adapter the push classifier serializes its result with.
   */
  public static com.google.gson.TypeAdapter<JsonMapper> serializer() {
    return typeAdapter();
  }

  /**
   * The form the push model receiver reads its extra with.
   */
  public static JsonMapper parse(String json) {
    return fromJson(json);
  }

  public static Builder builder() {
    PushNotificationModel.Builder builder = new PushNotificationModel.Builder();
    return builder;
  }

  public abstract static class Builder {
    public abstract Builder setOwner(JsonModel owner);

    public abstract Builder setId(int id);

    /**
     * The push classifier's name for the reason code.
     */
    public Builder setReason(int reason) {
      return setId(reason);
    }

    /**
     * The push classifier's name for setOwner.
     */
    public Builder setMessage(JsonModel message) {
      return setOwner(message);
    }

    public abstract JsonMapper build();
  }

  /**
   * An IOException from parsing is rethrown as a RuntimeException with the original attached as
   * the cause.
   */
  public static JsonMapper fromJson(String json) {
    try {
      JsonMapper jsonModel = typeAdapter().fromJson(json);
      return jsonModel;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
