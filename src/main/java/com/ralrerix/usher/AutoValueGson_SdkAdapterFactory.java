/*
 * Picks a Gson TypeAdapter for a requested type by testing the type's raw class against a fixed
 * chain of base classes and interfaces, and returns the adapter paired with the first one that
 * matches. Each branch builds a fresh adapter around the given Gson instance. Some branches also
 * fill in default-value fields on that adapter before handing it back. The order of the checks is
 * part of the behaviour: a type that extends or implements several of the tested classes is always
 * served by the earliest matching branch. Types that match none of them get null.
 */
package com.ralrerix.usher;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import app.usher.AutoValue_DeviceBadgeModel;
import app.usher.DeviceKeysModel;
import app.usher.Route;
import app.usher.Location2;
import app.usher.KeyValue;
import app.usher.TypedMessage;
import app.usher.AutoValue_DeviceBean;
import app.usher.AutoValue_Resource;
import app.usher.ConstraintModel;
import app.usher.CloudServerList;
import app.usher.AbstractBase;
import app.usher.QueryBuilder;
import app.usher.DisplayInfo;
import app.usher.StatusMessage;
import app.usher.DeviceInfo;
import app.usher.SearchOptions;
import app.usher.BaseRecord;
import app.usher.NamedValueBase;
import app.usher.BeaconConfig;
import app.usher.AutoDeviceModel;
import app.usher.StatusHolder;
import app.usher.PrivacySettings;
import app.usher.DefaultSettings;
import app.usher.BaseModel2;
import app.usher.DeviceEventBase;
import app.usher.NamedObject;
import app.usher.NotificationTokenResult;
import app.usher.PhoneStatusModel;
import app.usher.TokenEntity;
import app.usher.AbstractMarker;
import app.usher.DefaultConfig;
import app.usher.FavoriteRecord;
import app.usher.ErrorBody;
import app.usher.ClientRegistration;
import app.usher.EnrollmentState;
import app.usher.AbstractRule;
import app.usher.BaseResult;
import app.usher.BaseModelA;
import app.usher.BaseModelB;
import app.usher.Notification2;
import app.usher.LocationRecord;
import app.usher.ActionItem;
import app.usher.TotpConfig;
import app.usher.BaseModel3;
import app.usher.SuccessResponse;
import app.usher.BaseModel4;
import app.usher.SortOrder;
import app.usher.BaseHolder;
import app.usher.ClientIdentity;
import app.usher.BeaconRecord;
import app.usher.BadgeLocationData;
import app.usher.TotpKeyInfo;
import app.usher.BaseUsherModel;
import app.usher.BaseUsherRecord;
import app.usher.BeaconAttributes;
import app.usher.ResultWrapper;
import app.usher.LocationCircle;
import app.usher.BadgeInfo;
import app.usher.BadgeImage;
import app.usher.EmptyBase;
import app.usher.GestureKeyConfig;
import app.usher.LayoutGroupKeys;
import app.usher.Selection;
import app.usher.PeriodValueModel;
import app.usher.UsherBase;
import app.usher.BadgeModel;
import app.usher.BadgeDetail;
import app.usher.ResourceSpan;
import app.usher.LocationTrackingOptions;
import app.usher.UsherCodeSignature;
import app.usher.PushMessageBuilder;
import app.usher.NotificationBase;
import app.usher.ConfigBase2;
import app.usher.OrganizationBadgeConfig;
import app.usher.ServerConfig;
import app.usher.SecurityConfig;
import app.usher.AbstractLockState;
import app.usher.GeoUtils;
import app.usher.CertificateConfig;
import app.usher.NotificationMessage;
import app.usher.BaseEntity2;
import app.usher.TimedRecord;
import app.usher.OrgIdHolder;
import app.usher.AbstractMarker2;
import app.usher.BadgeConfig;
import app.usher.SupportConfig;
import app.usher.AuthState;
import app.usher.ExpiringSettings;
import app.usher.OrganizationInfo;
import app.usher.ParamBuilders;
import app.usher.ComponentBase;
import app.usher.CacheStatus;
import app.usher.JsonModel;
import app.usher.BadgeValue;
import app.usher.AutoValueCloudServerList;
import app.usher.NotificationMessage2;
import app.usher.BaseModel5;
import app.usher.QrAlertBean;
import app.usher.OtpVerifyBean;
import app.usher.DeviceVerifyResponse;
import app.usher.AbstractUsherModel;
import app.usher.ComparableValue;
import app.usher.AbstractUsherBase;
import app.usher.PersonInfo;
import app.usher.CloudServerItemImpl;
import app.usher.UserBadge;
import app.usher.OrgSettings;
import app.usher.ModelBase;
import app.usher.RequestConfig;
import app.usher.GeofenceBase;
import app.usher.EventConfig;
import app.usher.AuthToken;
import app.usher.CloudServerListItemValue;
import app.usher.IdentifiedResourceBean;
import app.usher.BaseMarker2;
import app.usher.OrganizationInfo2;
import app.usher.UniversalActionRecord;
import app.usher.AbstractPlaceholder;
import app.usher.ResultBase;
import app.usher.CacheItem;
import app.usher.JsonModel2;
import app.usher.GeneratedConfiguration;
import app.usher.KeyRecord;
import app.usher.SecuritySettings;
import app.usher.ConfigBean;
import app.usher.AttributeKey;
import app.usher.BadgeItem;
import app.usher.BaseModel6;
import app.usher.BadgeStatus;
import app.usher.BaseEvent2;
import app.usher.LayoutNode;
import app.usher.JsonMapper;
import app.usher.ActionsBean;
import app.usher.KeyOrder;
import app.usher.LocationRadius;
import app.usher.BadgeReportResult;
import app.usher.UsherBaseModel;
import app.usher.UsherBaseState;
import app.usher.UsherBaseProvider;
import app.usher.BaseModel7;
import app.usher.ErrorDetail;
import app.usher.FavoriteKey;
import app.usher.TimeZoneSchedule;
import app.usher.BadgeInfo2;
import app.usher.DeviceUserInfo;
import app.usher.AbstractHolder;
import app.usher.AbstractAdapter;
import app.usher.LocationConfig;
import app.usher.GeoLocation;
import app.usher.DesktopAutoApproveConfig;
import app.usher.ServerKeyConfig;
import app.usher.WeekScheduleConfig;
import app.usher.UsherBaseModel2;
import app.usher.UsherEmptyBase;
import app.usher.BaseRequestTask;
import app.usher.BaseEventStore;
import app.usher.AuthToken2;
import app.usher.KeyInfo;
import app.usher.AccessSettings;
import app.usher.ServerConfig3;
import app.usher.AbstractModule;
import app.usher.CloudServer;
import app.usher.AbstractHolder2;
import app.usher.BaseDelegate;
import app.usher.ComputerBadgeReport;
import app.usher.LegalAcceptance;
import app.usher.LoginCredentials;
import app.usher.ResourceSettings;
import app.usher.NamedDisplayProperties;
import app.usher.WebLink;
import app.usher.AccessRecord;
import app.usher.LayoutHolder;
import app.usher.BadgeConfig2;
import app.usher.AbstractPlaceholder2;
import app.usher.UserStatusInfo;
import app.usher.ComputerConfig;
import app.usher.ColumnList;
import app.usher.PhoneNumberBean;
import app.usher.BaseMarker3;
import app.usher.AppVersion2;
import app.usher.UserProfile;
import app.usher.DeviceStatus;

import java.util.ArrayList;

/**
 * Holds no state of its own, so one instance can serve any number of Gson instances and calls;
 * everything an adapter needs comes from the Gson argument or from the defaults set inside a
 * branch.
 */
public final class AutoValueGson_SdkAdapterFactory extends SdkAdapterFactory {
  /**
   * Walks the branches from top to bottom and returns at the first hit, so the cost grows with the
   * number of checks before the match. The casts to TypeAdapter<T> are unchecked and hold only if
   * each adapter really handles the type its branch guards. Gson caches adapters per TypeToken, so
   * each branch normally runs once per distinct requested type rather than once per value.
   */
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // getRawType drops type arguments, so a request for a parameterized type is matched on its
    // erased class alone; TypeToken<List<X>>, for example, is tested as List and never as X.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom is true when rawType is the tested class itself or any subclass or
    // implementor. Every branch below therefore also catches subtypes, not just the exact class.
    if (GeofenceBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ComputerBadgeReport.ComputerBadgeReportAdapter(gson);
    }
    // Branches that only construct an adapter pass the Gson instance straight through. That lets
    // the adapter look up adapters for nested field types from the same Gson, including ones
    // produced by this factory.
    if (EventConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AppVersion2.AppVersionAdapter(gson);
    }
    if (AbstractPlaceholder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new KeyValue.KeyValueTypeAdapter(gson);
    }
    if (AttributeKey.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new DisplayInfo.Adapter(gson);
    }
    // Instances of UsherBaseModel and its subtypes get a NamedValueAdapter whose defaultValues
    // starts as an empty ArrayList.
    if (UsherBaseModel.class.isAssignableFrom(rawType)) {
      NamedValueBase.NamedValueAdapter adapter = new NamedValueBase.NamedValueAdapter(gson);
      // A new list is created for each adapter built here, so two adapters never share the same
      // default list object.
      adapter.defaultValues = new ArrayList<>();
      return (TypeAdapter<T>) adapter;
    }
    if (EnrollmentState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new BadgeDetail.BadgeDetailTypeAdapter(gson);
    }
    // Adapters built for UsherBaseModel2 types have defaultEnabled switched to true before they
    // are returned; the other branches in this chain that set a defaultEnabled give it false.
    if (UsherBaseModel2.class.isAssignableFrom(rawType)) {
      BadgeConfig.BadgeConfigAdapter adapter = new BadgeConfig.BadgeConfigAdapter(gson);
      adapter.defaultEnabled = true;
      return (TypeAdapter<T>) adapter;
    }
    // Ordering example: a class that both extends BaseRecord and implements BaseUsherModel reaches
    // this check at 221 before the one at 227, so it gets OrganizationInfoAdapter and never
    // PersonInfoAdapter. Moving branches around can change which adapter such a type receives.
    if (BaseRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new OrganizationInfo.OrganizationInfoAdapter(gson);
    }
    if (DefaultSettings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new BadgeValue.BadgeTypeAdapter(gson);
    }
    if (BaseUsherModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new PersonInfo.PersonInfoAdapter(gson);
    }
    if (BaseEntity2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new OrganizationBadgeConfig.OrganizationBadgeConfigTypeAdapter(gson);
    }
    // For BadgeInfo types, both the primary and the secondary default on the AuthTokenAdapter are
    // set to Integer.MIN_VALUE before it is returned.
    if (BadgeInfo.class.isAssignableFrom(rawType)) {
      AuthToken.AuthTokenAdapter adapter = new AuthToken.AuthTokenAdapter(gson);
      adapter.defaultPrimaryValue = Integer.MIN_VALUE;
      adapter.defaultSecondaryValue = Integer.MIN_VALUE;
      return (TypeAdapter<T>) adapter;
    }
    if (DeviceUserInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AuthToken2.AuthTokenAdapter(gson);
    }
    if (BaseModel2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new LegalAcceptance.LegalAcceptanceAdapter(gson);
    }
    if (BaseUsherRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new UserStatusInfo.UserStatusInfoAdapter(gson);
    }
    if (BadgeImage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new UserProfile.UserProfileAdapter(gson);
    }
    if (ResultBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new TypedMessage.TypedMessageTypeAdapter(gson);
    }
    if (BaseModel6.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new StatusMessage.StatusMessageAdapter(gson);
    }
    // BeaconConfigAdapter takes its default flag as the String "false", not as a boolean, so
    // whatever reads defaultFlag receives text.
    if (UsherBaseState.class.isAssignableFrom(rawType)) {
      BeaconConfig.BeaconConfigAdapter adapter = new BeaconConfig.BeaconConfigAdapter(gson);
      adapter.defaultFlag = "false";
      return (TypeAdapter<T>) adapter;
    }
    // Route and Route.Step are tested separately and map to different adapters. A raw type
    // assignable to Route stops here even if it is also assignable to Route.Step.
    if (Route.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new FavoriteRecord.FavoriteRecordAdapter(gson);
    }
    if (Route.Step.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new Notification2.NotificationAdapter(gson);
    }
    // The next run of branches all use plain construction with no defaults; only the mapping from
    // matched base type to adapter class changes.
    if (UsherBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new BeaconRecord.BeaconRecordAdapter(gson);
    }
    if (EmptyBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new CertificateConfig.CertificateConfigAdapter(gson);
    }
    if (UsherBaseProvider.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValueCloudServerList.CloudServerTypeAdapter(gson);
    }
    if (UsherEmptyBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new CloudServerItemImpl.CloudServerItemAdapter(gson);
    }
    if (CloudServer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new CloudServerListItemValue.CloudServerListItemTypeAdapter(gson);
    }
    // For TotpConfig types, both counts start at 0 and defaultIndex at -1. An adapter that falls
    // back on these defaults therefore begins with zero counts and an index below any valid
    // zero-based position.
    if (TotpConfig.class.isAssignableFrom(rawType)) {
      GeneratedConfiguration.ConfigurationTypeAdapter adapter = new GeneratedConfiguration.ConfigurationTypeAdapter(gson);
      adapter.defaultPrimaryCount = 0;
      adapter.defaultSecondaryCount = 0;
      adapter.defaultIndex = -1;
      return (TypeAdapter<T>) adapter;
    }
    // PushMessageBuilder.BadgeInfo is a nested type and a different class from the top-level
    // BadgeInfo tested at 233, so each can reach a different adapter.
    if (PushMessageBuilder.BadgeInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ActionsBean.ActionsTypeAdapter(gson);
    }
    if (AbstractPlaceholder2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ErrorDetail.ErrorDetailTypeAdapter(gson);
    }
    // defaultCount is 1 here, unlike the zero counts set at 285 and 286. Code that relies on the
    // adapter's defaults sees one rather than none.
    if (AbstractBase.class.isAssignableFrom(rawType)) {
      DesktopAutoApproveConfig.JsonAdapter adapter = new DesktopAutoApproveConfig.JsonAdapter(gson);
      adapter.defaultCount = 1;
      return (TypeAdapter<T>) adapter;
    }
    if (BaseModel3.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new LoginCredentials.LoginCredentialsAdapter(gson);
    }
    if (BadgeModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AccessRecord.RecordTypeAdapter(gson);
    }
    if (OrgIdHolder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ComputerConfig.ComputerConfigAdapter(gson);
    }
    if (AuthState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new DeviceStatus.DeviceStatusAdapter(gson);
    }
    if (CacheStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_DeviceBadgeModel.GsonTypeAdapter(gson);
    }
    if (DeviceVerifyResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_DeviceBean.DeviceBeanTypeAdapter(gson);
    }
    // Only defaultCode is set for BadgeStatus types, to Integer.MIN_VALUE, the same value used for
    // the two AuthToken defaults at 235 and 236.
    if (BadgeStatus.class.isAssignableFrom(rawType)) {
      DeviceInfo.DeviceInfoAdapter adapter = new DeviceInfo.DeviceInfoAdapter(gson);
      adapter.defaultCode = Integer.MIN_VALUE;
      return (TypeAdapter<T>) adapter;
    }
    if (AbstractRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoDeviceModel.AutoDeviceModelAdapter(gson);
    }
    if (SuccessResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new NotificationTokenResult.NotificationTokenResultAdapter(gson);
    }
    if (BaseEvent2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ErrorBody.ErrorBodyTypeAdapter(gson);
    }
    if (AbstractUsherModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new LayoutGroupKeys.LayoutGroupKeysAdapter(gson);
    }
    if (ModelBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ResourceSpan.ResourceSpanTypeAdapter(gson);
    }
    // defaultTimestamp is written as a long literal, 0L, which matches a long field without
    // needing a widening conversion.
    if (BaseModel4.class.isAssignableFrom(rawType)) {
      NotificationMessage.NotificationMessageAdapter adapter = new NotificationMessage.NotificationMessageAdapter(gson);
      adapter.defaultTimestamp = 0L;
      return (TypeAdapter<T>) adapter;
    }
    // JsonModel and its nested JsonModel.Config are checked as unrelated classes. A Config type
    // reaches 347 only when it is not also assignable to JsonModel.
    if (JsonModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new NotificationMessage2.NotificationMessageTypeAdapter(gson);
    }
    if (JsonModel.Config.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new UserBadge.UserBadgeAdapter(gson);
    }
    if (BaseResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new IdentifiedResourceBean.IdentifiedResourceBeanTypeAdapter(gson);
    }
    if (CacheItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new KeyRecord.KeyRecordAdapter(gson);
    }
    if (AbstractHolder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new KeyOrder.KeyOrderTypeAdapter(gson);
    }
    if (GestureKeyConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new FavoriteKey.FavoriteKeyAdapter(gson);
    }
    if (ComparableValue.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ServerKeyConfig.ServerKeyConfigAdapter(gson);
    }
    if (RequestConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new KeyInfo.KeyInfoAdapter(gson);
    }
    if (LayoutNode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ResourceSettings.ResourceSettingsAdapter(gson);
    }
    if (BaseModel7.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new LayoutHolder.LayoutAdapter(gson);
    }
    if (AbstractAdapter.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ColumnList.ColumnListAdapter(gson);
    }
    if (BaseRequestTask.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new DeviceKeysModel.KeysTypeAdapter(gson);
    }
    if (AbstractHolder2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_Resource.ResourceTypeAdapter(gson);
    }
    if (AbstractLockState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new StatusHolder.StatusTypeAdapter(gson);
    }
    // Location2, QueryBuilder and DeviceEventBase each map to a single adapter with no defaults,
    // so deserialising these types depends entirely on the adapter's own handling of absent
    // fields.
    if (Location2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new LocationRecord.Adapter(gson);
    }
    if (QueryBuilder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new BadgeLocationData.BadgeLocationAdapter(gson);
    }
    if (DeviceEventBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ResultWrapper.ResultWrapperAdapter(gson);
    }
    // All three LocationTrackingOptions defaults are zero or false: both numeric defaults are 0
    // and defaultEnabled is false.
    if (ExpiringSettings.class.isAssignableFrom(rawType)) {
      LocationTrackingOptions.LocationTrackingOptionsTypeAdapter adapter = new LocationTrackingOptions.LocationTrackingOptionsTypeAdapter(gson);
      adapter.defaultInterval = 0;
      adapter.defaultDistance = 0;
      adapter.defaultEnabled = false;
      return (TypeAdapter<T>) adapter;
    }
    if (SortOrder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ServerConfig.ServerConfigTypeAdapter(gson);
    }
    if (AbstractMarker2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new SupportConfig.SupportConfigAdapter(gson);
    }
    if (BaseMarker3.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new OrgSettings.OrgSettingsAdapter(gson);
    }
    // For NotificationBase types, only defaultEnabled is set on the OrganizationInfo2 adapter, to
    // false.
    if (NotificationBase.class.isAssignableFrom(rawType)) {
      OrganizationInfo2.OrganizationInfoTypeAdapter adapter = new OrganizationInfo2.OrganizationInfoTypeAdapter(gson);
      adapter.defaultEnabled = false;
      return (TypeAdapter<T>) adapter;
    }
    // SecuritySettings gets four defaults. A freshly built ExpiringSettings from its builder, a
    // new empty list and LocationConfig.Mode.NONE are created on each call, so no adapter shares
    // the settings object or list with another.
    if (GeoUtils.class.isAssignableFrom(rawType)) {
      SecuritySettings.SecuritySettingsAdapter adapter = new SecuritySettings.SecuritySettingsAdapter(gson);
      adapter.defaultEnabled = false;
      // Calling build() here runs whatever checks the ExpiringSettings builder enforces. If it
      // requires fields that are not set, the exception is thrown from this create call, while
      // Gson is resolving the adapter.
      adapter.defaultExpiringSettings = ExpiringSettings.builder().build();
      adapter.defaultItems = new ArrayList<>();
      adapter.defaultMode = LocationConfig.Mode.NONE;
      return (TypeAdapter<T>) adapter;
    }
    // GeoUtils.GeoPoint, GeoRegion and GeoBounds are tested only after GeoUtils itself. A raw type
    // assignable to GeoUtils is taken at 416 even if it is also assignable to one of these nested
    // types.
    if (GeoUtils.GeoPoint.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new LocationRadius.LocationRadiusAdapter(gson);
    }
    if (GeoUtils.GeoRegion.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new TimeZoneSchedule.TimeZoneScheduleAdapter(gson);
    }
    if (GeoUtils.GeoBounds.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new WeekScheduleConfig.WeekScheduleConfigAdapter(gson);
    }
    if (LocationConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AccessSettings.AccessSettingsTypeAdapter(gson);
    }
    if (BaseEventStore.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new NamedDisplayProperties.Adapter(gson);
    }
    if (BaseDelegate.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new BadgeConfig2.BadgeConfigAdapter(gson);
    }
    if (AbstractUsherBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new PhoneNumberBean.PhoneNumberBeanAdapter(gson);
    }
    // From here to 502 the branches again construct adapters directly with no defaults; each is
    // reached only if none of the earlier checks matched.
    if (NamedObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ConstraintModel.ConstraintTypeAdapter(gson);
    }
    if (DefaultConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new SearchOptions.SearchOptionsAdapter(gson);
    }
    if (BaseModelA.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new PrivacySettings.PrivacySettingsTypeAdapter(gson);
    }
    if (ConfigBase2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new PhoneStatusModel.PhoneStatusModelAdapter(gson);
    }
    if (JsonModel2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ClientRegistration.ClientRegistrationTypeAdapter(gson);
    }
    if (JsonMapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new ActionItem.Adapter(gson);
    }
    if (GeoLocation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new LocationCircle.LocationCircleTypeAdapter(gson);
    }
    if (BaseModelB.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new PeriodValueModel.PeriodValueAdapter(gson);
    }
    if (BaseHolder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new UsherCodeSignature.SignatureJsonAdapter(gson);
    }
    if (ClientIdentity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new QrAlertBean.AlertBeanTypeAdapter(gson);
    }
    if (BeaconAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new UniversalActionRecord.UniversalActionRecordTypeAdapter(gson);
    }
    // ParamBuilders and ParamBuilders.Param are separate branches, following the same
    // outer-before-nested order as Route, JsonModel and GeoUtils.
    if (ParamBuilders.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new BadgeReportResult.BadgeReportResultAdapter(gson);
    }
    if (ParamBuilders.Param.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new BadgeInfo2.BadgeInfoAdapter(gson);
    }
    // ServerConfig3's adapter gets defaultEnabled set to false before it is returned, the same
    // value used at 399, 413 and 418.
    if (Selection.class.isAssignableFrom(rawType)) {
      ServerConfig3.ServerConfigAdapter adapter = new ServerConfig3.ServerConfigAdapter(gson);
      adapter.defaultEnabled = false;
      return (TypeAdapter<T>) adapter;
    }
    if (BaseModel5.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new WebLink.Adapter(gson);
    }
    if (BaseMarker2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new CloudServerList.CloudServerListTypeAdapter(gson);
    }
    if (ConfigBean.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new TokenEntity.TokenEntityTypeAdapter(gson);
    }
    if (AbstractMarker.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new TotpKeyInfo.TotpKeyAdapter(gson);
    }
    if (ComponentBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new SecurityConfig.SecurityConfigTypeAdapter(gson);
    }
    if (BadgeItem.class.isAssignableFrom(rawType)) {
      // BadgeItem is the only branch that gets its adapter from a static typeAdapter(gson) method
      // rather than a constructor; whether that method makes a new instance each time is decided
      // in BadgeItem.
      return (TypeAdapter<T>) BadgeItem.typeAdapter(gson);
    }
    // This is the final check, so a class assignable to TimedRecord gets OtpVerifyBean's adapter
    // only when every test above it failed.
    if (TimedRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new OtpVerifyBean.OtpVerifyBeanTypeAdapter(gson);
    }
    // Under Gson's TypeAdapterFactory contract, null means this factory does not handle the type,
    // and Gson goes on to ask its other registered and built-in factories.
    return null;
  }
}
