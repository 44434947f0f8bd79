package app.usher;

import io.reactivex.Completable;
import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * Retrofit endpoint declarations for the badge service. Calls typed Single<Response<T>> return
 * HTTP error statuses as values, so callers must check the status before using the body. Many
 * calls send a badge id twice: once in the path, query or form, and once as a "badge_id" header.
 * Separate parameters fill the two, so they may differ.
 */
public interface BadgeApi {
   @POST("device/notification_token")
   Completable registerNotificationToken(@Body Map<String, Object> token);

   @GET("org/orgbasicinfo/{org_id}")
   Single<Response<NotificationBase>> getOrgBasicInfo(@Path("org_id") int orgId);

   @GET("beacons/{org_id}")
   Single<Response<ConfigSource>> getBeacons(@Path("org_id") int orgId, @Query("filter_disable") int filterDisable);

   @FormUrlEncoded
   @POST("beacon/accessresource/{beacon_id}")
   Single<Response<BaseModel6>> postBeaconAccess(@Path("beacon_id") int beaconId, @Query("current_badge_id") int currentBadgeId, @Field("badge_id") int addBadgeId, @Field("action_type") int actionType, @Header("badge_id") int badgeId);

   /**
    * postBeaconAccess under the name the key usage use case calls.
    */
   default Single<Response<BaseModel6>> checkKeyAccess(int beaconId, int currentBadgeId, int addBadgeId, int actionType, int badgeId) {
      return postBeaconAccess(beaconId, currentBadgeId, addBadgeId, actionType, badgeId);
   }

   /**
    * Same endpoint as postBeaconAccess. unix_time, lat and lon go into the query string while the
    * form body stays the same.
    */
   @FormUrlEncoded
   @POST("beacon/accessresource/{beacon_id}")
   Single<Response<BaseModel6>> postBeaconAccessWithLocation(@Path("beacon_id") int beaconId, @Query("current_badge_id") int currentBadgeId, @Field("badge_id") int addBadgeId, @Field("action_type") int actionType, @Header("badge_id") int badgeId, @Query("unix_time") long unixTimeMillis, @Query("lat") double lat, @Query("lon") double lon);

   /**
    * Adds an is_exit form field to the location variant; the boolean is written as "true" or
    * "false".
    */
   @FormUrlEncoded
   @POST("beacon/accessresource/{beacon_id}")
   Single<Response<BaseModel6>> postBeaconAccessWithExit(@Path("beacon_id") int beaconId, @Query("current_badge_id") int currentBadgeId, @Field("badge_id") int addBadgeId, @Field("action_type") int actionType, @Field("is_exit") boolean isExit, @Header("badge_id") int badgeId, @Query("unix_time") long unixTimeMillis, @Query("lat") double lat, @Query("lon") double lon);

   /**
    * The credentials travel as form fields in the body, while orgid and client_id go in the query
    * string.
    */
   @FormUrlEncoded
   @POST("usher/internal/login")
   Single<Response<Object>> loginUsher(@Query("orgid") int orgId, @Query("client_id") int usherClientId, @Field("username") String username, @Field("password") String password, @Field("submit") String submit);

   @FormUrlEncoded
   @POST("user/keys/favorite")
   Single<Response<Boolean>> saveFavoriteKeys(@Query("current_badge_id") int currentBadgeId, @Field("data") String keys);

   @GET("notifications")
   Single<Response<ApiResponse>> getNotifications(@Query("badgeIds") int badgeIds, @Query("message_return_type") String messageReturnType, @Query("type") String type, @Header("badge_id") int badgeId);

   /**
    * Every map entry becomes a query parameter, and Retrofit rejects a null key or value when it
    * builds the request.
    */
   @POST("badge/{badge_id}/requirements/status")
   Single<Response<AbstractLockState>> updateRequirementsStatus(@Path("badge_id") int badgeId, @QueryMap Map<String, Integer> statusMap, @Header("badge_id") int badgeId1);

   /**
    * The three location/report calls post the same builder as the request body. They differ only
    * in the optional badge header and the region_event query.
    */
   @POST("location/report")
   Single<Response<DeviceEventBase>> reportLocation(@Body QueryBuilder builder);

   @POST("location/report")
   Single<Response<DeviceEventBase>> reportLocationForBadge(@Body QueryBuilder builder, @Header("badge_id") int badgeId);

   @POST("location/report")
   Single<Response<DeviceEventBase>> reportLocationWithRegionEvent(@Body QueryBuilder builder, @Header("badge_id") int badgeId, @Query("region_event") String regionEvent);

   @POST("computer/pairing/mobile")
   Single<Response<Boolean>> pairMobileComputer(@Body BadgeModel badge);

   @GET("code/network/{badgeCode}")
   Single<Response<BadgeInfo>> getNetworkBadgeByCode(@Path("badgeCode") String code);

   @GET("verify_qr")
   Single<Response<BaseRecord>> verifyQrCode(@Query("code") String code, @Query("org_id") int orgId, @Header("badge_id") int badgeId);

   @FormUrlEncoded
   @POST("notification/reply")
   Single<Response<Boolean>> replyToNotification(@Field("device_id") String deviceId, @Field("badge_id") int badgeId, @Field("notification_id") int notificationId, @Header("badge_id") int paramId);

   @FormUrlEncoded
   @POST("notification/reply")
   Single<Response<Boolean>> replyToNotificationWithAction(@Field("device_id") String deviceId, @Field("badge_id") int badgeId, @Field("notification_id") int notificationId, @Field("reply") int reply, @Header("badge_id") int paramId);

   @GET("computer/pairing/password")
   Single<Response<BaseModel3>> getPairedCredential(@Query("pairing_id") String pairingId, @Query("code") String code, @Query("badge_id") int badgeId, @Header("badge_id") int paramId);

   /**
    * Each map entry becomes a form field via toString(), and a null value makes Retrofit reject
    * the request.
    */
   @FormUrlEncoded
   @POST("accessresource")
   Single<Response<GeofenceBase>> createAccessResource(@FieldMap Map<String, Object> fields, @Header("badge_id") int badgeId);

   /**
    * The access resource call with the answer typed as AccessResourceBean and the form values as text.
    */
   @FormUrlEncoded
   @POST("accessresource")
   Single<Response<AccessResourceBean>> accessResource(@FieldMap Map<String, String> fields, @Header("badge_id") int badgeId);

   @FormUrlEncoded
   @HTTP(method = "DELETE", path = "badge/device/{badge_id}", hasBody = true)
   Completable deleteDeviceBinding(@Path("badge_id") int badgeId, @Field("device_id") String udid, @Header("badge_id") int paramId);

   /**
    * Several methods reach provision/code. The GET variants differ in whether method is sent, the
    * POST variants in whether device_id is sent.
    */
   @GET("provision/code")
   Completable getProvisionCodeStatus(@Query("badge_id") int badgeId, @Query("phone") String phone, @Query("error_version") int errorVersion, @Header("badge_id") int paramId);

   @FormUrlEncoded
   @PUT("remote/notify/{tag_code}/approval")
   Completable postRemoteApproval(@Path("tag_code") String tagCode, @Field("badge_id") int badgeId, @Header("badge_id") int paramId);

   /**
    * postRemoteApproval under the name the remote approval task calls.
    */
   default Completable applyConfigurationUpdate(String tagCode, int badgeId, int paramId) {
      return postRemoteApproval(tagCode, badgeId, paramId);
   }

   @GET("configuration/org/{orgId}/desktopUnlockConfirmation")
   Single<Response<AbstractBase>> getDesktopUnlockConfirmation(@Path("orgId") int orgId);

   /**
    * getDesktopUnlockConfirmation under the name the desktop approval store calls, read as the
    * auto-approve status.
    */
   @GET("configuration/org/{orgId}/desktopUnlockConfirmation")
   Single<Response<AutoApproveStatus>> verifyCode(@Path("orgId") int orgId);

   @GET("badge/{badge_id}")
   Single<Response<BaseRecord>> getBadge(@Path("badge_id") int badgeId, @Header("badge_id") int badgeId1);

   @GET("shared_key")
   Single<Response<AbstractMarker>> getSharedKey(@Query("badge_id") int badgeId, @Query("version") int version, @Header("badge_id") int paramId);

   @POST("badge/recovery/{badgeCode}")
   Single<Response<DeviceUserInfo>> recoverBadge(@Path("badgeCode") String code);

   @GET("verify_code")
   Single<Response<BaseRecord>> verifyCode(@Query("code") String code, @Query("orgid") int orgId, @Query("version") int version, @Query("current_badge_id") int currentBadgeId, @Header("badge_id") int badgeId);

   /**
    * verifyCode under the name the region use case calls.
    */
   default Single<Response<BaseRecord>> fetchRegion(String code, int orgId, int version, int currentBadgeId, int badgeId) {
      return verifyCode(code, orgId, version, currentBadgeId, badgeId);
   }

   @GET("user/keys/favorite")
   Single<Response<List<AbstractHolder>>> getFavoriteKeys(@Query("badge_id") int badgeId, @Header("badge_id") int badgeId1);

   @FormUrlEncoded
   @POST("usemultikey/{keyId}")
   Single<Response<GeofenceBase>> useMultiKey(@Path("keyId") int keyId, @Field("resource_id") String resourceId, @Header("badge_id") int badgeId);

   @GET("badge/key/{badge_id}")
   Single<Response<List<BaseResult>>> getBadgeKeys(@Path("badge_id") int badgeId, @Header("badge_id") int badgeId1);

   @POST("usekey/{keyId}")
   Single<Response<GeofenceBase>> useKey(@Path("keyId") int keyId, @Header("badge_id") int badgeId);

   @POST("computer/password")
   Completable updateComputerPassword(@Body DesktopUnlockParam param, @Header("badge_id") int badgeId);

   /**
    * This delete identifies the device in the path and sends no body.
    */
   @HTTP(method = "DELETE", path = "device/{device_id}/badge/{badge_id}")
   Completable deleteBadgeFromDevice(@Path("badge_id") int badgeId, @Path("device_id") int deviceId, @Header("badge_id") int paramId);

   @FormUrlEncoded
   @POST("code/badge/recovery")
   Completable requestBadgeRecoveryCode(@Field("email") String email, @Field("uri_scheme") String uriScheme);

   @GET("provision/code")
   Completable getProvisionCodeByPhone(@Query("badge_id") int badgeId, @Query("phone") String phone, @Query("method") String method, @Query("error_version") int errorVersion, @Header("badge_id") int paramId);

   @GET("provision/code")
   Completable getProvisionCodeInfo(@Query("badge_id") int badgeId, @Query("phone") String phone, @Query("error_version") int errorVersion, @Header("badge_id") int paramId);

   @POST("provision/code")
   Completable createProvisionCodeForDevice(@Query("badge_id") int badgeId, @Query("code") String code, @Query("error_version") int errorVersion, @Header("badge_id") int paramId);

   @POST("provision/code")
   Completable createProvisionCode(@Query("badge_id") int badgeId, @Query("code") String code, @Query("device_id") int deviceId, @Query("error_version") int errorVersion, @Header("badge_id") int paramId);

   /**
    * Sends the same request as deleteDeviceBinding.
    */
   @FormUrlEncoded
   @HTTP(method = "DELETE", path = "badge/device/{badge_id}", hasBody = true)
   Completable removeDeviceFromBadge(@Path("badge_id") int badgeId, @Field("device_id") String udid, @Header("badge_id") int paramId);

   @Multipart
   @PUT("badge/org/image/{badge_id}")
   Completable uploadOrgBadgeImage(@Path("badge_id") int badgeId, @Part MultipartBody.Part bodyPart, @Part("image") RequestBody imagePart, @Header("badge_id") int paramId);

   /**
    * Replies to an inbox message with the chosen option's index, as the inbox sync task sends it.
    */
   default Single<Response<Boolean>> reply(String deviceId, int badgeId, int notificationId, int reply, int paramId) {
      return replyToNotificationWithAction(deviceId, badgeId, notificationId, reply, paramId);
   }

   /**
    * Replies to an inbox message that offers no options, as the inbox sync task sends it.
    */
   default Single<Response<Boolean>> reply(String deviceId, int badgeId, int notificationId, int paramId) {
      return replyToNotification(deviceId, badgeId, notificationId, paramId);
   }

   /**
    * Asks the server to mail a badge recovery link to the address, as the recovery e-mail task
    * (ClearCacheTask) asks for it.
    */
   default Completable clearCache(String email, String uriScheme) {
      return requestBadgeRecoveryCode(email, uriScheme);
   }

   /**
    * Redeems a badge recovery code, as the badge recovery task calls it.
    */
   default Single<Response<DeviceUserInfo>> fetchRecovery(String code) {
      return recoverBadge(code);
   }

   /**
    * Redeems a badge code one way (deeplink type 1002), as the badge recovery task calls it.
    */
   default Single<Response<BadgeInfo>> fetchOneWayRecovery(String code) {
      return getNetworkBadgeByCode(code);
   }

   /**
    * Asks for a provision code to be sent to the phone enrolled for a badge, as the phone
    * enrollment task asks for it.
    */
   default Completable updateWidget(int badgeId, String phone, int errorVersion, int paramId) {
      return getProvisionCodeStatus(badgeId, phone, errorVersion, paramId);
   }

   /**
    * Sends the provision code entered for a badge on this device, as the provision-code check
    * asks for it.
    */
   default Completable updateServer(int badgeId, String code, int deviceId, int errorVersion, int paramId) {
      return createProvisionCode(badgeId, code, deviceId, errorVersion, paramId);
   }

   /**
    * The org login, as the org login use case asks for it.
    */
   default Single<Response<Object>> login(int orgId, int usherClientId, String username, String password, String submit) {
      return loginUsher(orgId, usherClientId, username, password, submit);
   }

   /**
    * A scanned user code checked with the server, as the badge fetch task asks for it.
    */
   default Single<Response<BaseRecord>> fetch(String code, int orgId, int badgeId) {
      return verifyQrCode(code, orgId, badgeId);
   }

   /**
    * The badge's favourite keys, as the favourite key source asks for them.
    */
   default Single<Response<List<AbstractHolder>>> getPage(int badgeId, int badgeId1) {
      return getFavoriteKeys(badgeId, badgeId1);
   }

   /**
    * The badge's keys, as the key source asks for them.
    */
   default Single<Response<List<BaseResult>>> fetchSchedules(int badgeId, int badgeId1) {
      return getBadgeKeys(badgeId, badgeId1);
   }

   /**
    * The badge's favourite keys in their new order, as the gesture sync sends them.
    */
   default Single<Response<Boolean>> setGestures(int currentBadgeId, String keys) {
      return saveFavoriteKeys(currentBadgeId, keys);
   }

   /**
    * The org's basic information, as the org cache asks for it.
    */
   default Single<Response<NotificationBase>> getBadge(int orgId) {
      return getOrgBasicInfo(orgId);
   }
}
