/*
 * Maps a badge record from the server into a BadgeDetail holding the profile, status flags,
 * location and code settings, auth settings, an overall status, a device list, extra attributes
 * and geofence regions. Several string fields of the record hold JSON, which the shared Gson
 * instance parses: badge info, badge format, display properties, additional info and telemetry
 * conditions. Image paths are resolved against the base URL of whichever environment is current at
 * call time. The overall status comes from revocation flags and from the auth config requirements,
 * checked in a fixed order. A record that lacks its id, or a region circle that lacks its radius,
 * longitude or latitude, ends the mapping with an IllegalStateException.
 */
package app.usher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserProfileMapper {
    public final com.google.gson.Gson gson;
    public final AuthConfigMapper eligibility;
    public final UrlResolver urlBuilder;
    public final TaggedMarker deviceIdSource;

    /**
     * The environment store is read on every call, so switching environments changes the URLs
     * built afterwards.
     */
    public final String buildImageUrl(String path) {
        UrlResolver urlBuilder = this.urlBuilder;
        return urlBuilder.resolveUrlWith(path, ((Environment) ((EnvironmentStore) urlBuilder.environmentStore).current()).baseUrl);
    }

    /**
     * The two-argument forms take the creatable flag from the record's own authBadge field.
     */
    public BadgeDetail toUser(BadgeBean badgeBean, int i) {
        return toUser(badgeBean, i, ((BadgeRecord) badgeBean).authBadge);
    }

    /**
     * The badge record as the server answer holds it; it must be a BadgeBean.
     */
    public BadgeDetail toUser(BaseRecord baseRecord, int i) {
        return toUser((BadgeBean) baseRecord, i);
    }

    /**
     * The badge record as the server answer holds it, with the creatable flag the sync gives; it
     * must be a BadgeBean.
     */
    public BadgeDetail toUser(BaseRecord baseRecord, int i, boolean z) {
        return toUser((BadgeBean) baseRecord, i, z);
    }

    public BadgeDetail toUser(BadgeBean badgeBean, int i, boolean z) {
        BadgeRecord badge = (BadgeRecord) badgeBean;
        // Example: a badge id of 17 gives the path "user/image/badge/17", which is then resolved
        // against the current base URL.
        String imageUrl = buildImageUrl("user/image/badge/{badge_id}".replace("{badge_id}", String.valueOf(badge.id)));
        String email = badge.email;
        String title = badge.title;
        String name = badge.name;
        String organizationName = badge.organizationName;
        String badgeInfo = badge.badgeInfo;
        String initials;
        if (badgeInfo != null) {
            Object parsedInfo = this.gson.fromJson(badgeInfo, (Type) BaseUsherModel.class);
            BadgeInfoBean badgeInfoBean = (BadgeInfoBean) com.google.gson.internal.Primitives.wrap(BaseUsherModel.class).cast(parsedInfo);
            String firstName = badgeInfoBean.firstName;
            String lastName = badgeInfoBean.lastName;
            // Example: first name "ada" and last name "lovelace" give "AL". If either name is
            // blank or there is no badge info, the initials come from the badge name instead.
            if (!isBlank(firstName) && !isBlank(lastName)) {
                initials = (firstName.substring(0, 1) + lastName.substring(0, 1)).toUpperCase();
            } else {
                initials = AppHelper.initials(badge.name);
            }
        } else {
            initials = AppHelper.initials(badge.name);
        }
        ConfigBase2 provision = badge.provision;
        AbstractUsherBase phone;
        if (provision != null) {
            phone = ((Provision) provision).phone;
        } else {
            phone = null;
        }
        // The phone number is null when the record has no provision or the provision has no phone.
        String phoneNumber = phone != null ? ((PhoneEntity) phone).number : null;
        String photoChecksum = badge.photoChecksum;
        UserProfile userProfile = new UserProfile(phoneNumber, imageUrl, photoChecksum, initials, organizationName, name, title, email);
        Boolean.valueOf(false);
        Boolean.valueOf(false);
        BadgeRequirement requirement = (BadgeRequirement) badge.badgeRequirement;
        ConfigBase2 provisionConfig = badge.provision;
        Boolean admin = badge.admin;
        // hasKey is true only for a positive key count.
        Boolean hasKey = badge.keyCount > 0;
        Long issueDate = badge.createdTs;
        Boolean photoAvailable = badge.photoAvailable;
        // The user counts as password-authenticated only when neither needAuthentication nor
        // needAuth is set.
        Boolean passwordAuthenticated = !badge.needAuthentication && !badge.needAuth;
        // Only a stored 1 means acknowledged or enrolled. A missing requirement or provision is
        // read as 0, and any other value, for example 2, is false.
        Boolean termOfUseAcknowledged = (requirement != null ? ((BadgeRequirementBean) requirement).termOfUseAcknowledged : 0) == 1;
        Boolean privacyPolicyAcknowledged = (requirement != null ? ((BadgeRequirementBean) requirement).privacyPolicyAcknowledged : 0) == 1;
        Boolean phoneNumberEnrolled = (provisionConfig != null ? ((Provision) provisionConfig).phoneEnrolled : 0) == 1;
        // The phone counts as verified only when the current device's badge verify status is
        // exactly 1.
        Boolean phoneNumberVerified = badge.currentDeviceBadgeVerifyStatus == 1;
        String missing = "";
        if (passwordAuthenticated == null) {
            missing = missing + " passwordAuthenticated";
        }
        if (admin == null) {
            missing = missing + " admin";
        }
        if (photoAvailable == null) {
            missing = missing + " photoAvailable";
        }
        if (issueDate == null) {
            missing = missing + " issueDate";
        }
        if (termOfUseAcknowledged == null) {
            missing = missing + " termOfUseAcknowledged";
        }
        if (privacyPolicyAcknowledged == null) {
            missing = missing + " privacyPolicyAcknowledged";
        }
        if (phoneNumberEnrolled == null) {
            missing = missing + " phoneNumberEnrolled";
        }
        if (phoneNumberVerified == null) {
            missing = missing + " phoneNumberVerified";
        }
        if (hasKey == null) {
            missing = missing + " hasKey";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        UserStatus userStatus = new UserStatusInfo(passwordAuthenticated, admin, photoAvailable, issueDate, termOfUseAcknowledged,
                privacyPolicyAcknowledged, phoneNumberEnrolled, phoneNumberVerified, hasKey);
        BaseDelegate organizationBadgeConfig = badge.organizationBadgeConfig;
        LocationConfig.Builder createDefault = LocationConfig.createDefault();
        // The threshold comes from the caller's int argument. All later settings go through the
        // same builder, viewed through the UsherCodeConfig builder type.
        createDefault.setThreshold(i);
        String badgeOrganizationName = badge.organizationName;
        UsherCodeConfig.UsherCodeConfigBuilder usherCodeConfigBuilder = (UsherCodeConfig.UsherCodeConfigBuilder) createDefault;
        usherCodeConfigBuilder.organizationName = badgeOrganizationName;
        TotpConfig totpConfig = badge.configuration;
        // Scanned data is reported only when a configuration exists and its bar code scan action
        // is exactly 1.
        usherCodeConfigBuilder.reportScannedData = totpConfig != null && ((Configuration2) totpConfig).barCodeScanAction == 1;
        String badgeFormat;
        if (organizationBadgeConfig != null) {
            badgeFormat = ((OrganizationBadgeConfig2) organizationBadgeConfig).badgeFormat;
        } else {
            badgeFormat = null;
        }
        String badgeInfoJson = badge.badgeInfo;
        BaseUsherModel badgeInfoModel;
        if (badgeInfoJson != null) {
            Object parsedInfo = this.gson.fromJson(badgeInfoJson, (Type) BaseUsherModel.class);
            badgeInfoModel = com.google.gson.internal.Primitives.wrap(BaseUsherModel.class).cast(parsedInfo);
        } else {
            badgeInfoModel = null;
        }
        usherCodeConfigBuilder.badgeGroup = badgeInfoModel != null ? ((BadgeInfoBean) badgeInfoModel).group : null;
        // Styling is applied only when the badge format string is non-empty and parses to a
        // non-null object; otherwise the builder keeps its defaults.
        if (badgeFormat != null && !badgeFormat.equals("")) {
            Object parsedFormat = this.gson.fromJson(badgeFormat, (Type) BadgeFormat.class);
            BadgeFormat format = com.google.gson.internal.Primitives.wrap(BadgeFormat.class).cast(parsedFormat);
            if (format != null) {
                BadgeFormat usherBaseModel2 = format;
                usherCodeConfigBuilder.bg5Url = buildImageUrl(usherBaseModel2.bg5);
                usherCodeConfigBuilder.bg5Checksum = usherBaseModel2.bg5Checksum;
                usherCodeConfigBuilder.miniBadgeIconUrl = buildImageUrl(usherBaseModel2.miniBadgeIcon);
                usherCodeConfigBuilder.miniBadgeIconChecksum = usherBaseModel2.miniBadgeIconChecksum;
                usherCodeConfigBuilder.showGradient = usherBaseModel2.showGradient;
                String textColor = usherBaseModel2.tColor;
                // The text colour must be "#" followed by six hex digits, or it falls back to
                // "#FFFFFF". Example: "#fff" has only three digits and becomes "#FFFFFF".
                usherCodeConfigBuilder.tColor = textColor == null || textColor.isEmpty() || !textColor.matches("#[A-F0-9a-f]{6}") ? "#FFFFFF" : textColor;
                BaseDelegate colorConfig = badge.organizationBadgeConfig;
                String backgroundColor;
                if (colorConfig != null) {
                    backgroundColor = ((OrganizationBadgeConfig2) colorConfig).badgeBgUrl;
                } else {
                    backgroundColor = null;
                }
                // badgeBgUrl takes priority. The names gray/grey, red, purple and green map to
                // fixed hex colours, a valid six-digit hex passes unchanged, and "blue" or
                // anything else becomes "#2E9ED2". Without badgeBgUrl, the format's bgColor is
                // used, with the same "#2E9ED2" default.
                if (backgroundColor != null) {
                    if (!backgroundColor.equals("blue")) {
                        if (backgroundColor.equals("gray") || backgroundColor.equals("grey")) {
                            backgroundColor = "#3C3C3C";
                        } else if (backgroundColor.equals("red")) {
                            backgroundColor = "#910738";
                        } else if (backgroundColor.equals("purple")) {
                            backgroundColor = "#7E4BA6";
                        } else if (backgroundColor.equals("green")) {
                            backgroundColor = "#5DAD43";
                        } else if (!backgroundColor.matches("#[A-F0-9a-f]{6}")) {
                            backgroundColor = "#2E9ED2";
                        }
                    } else {
                        backgroundColor = "#2E9ED2";
                    }
                } else {
                    backgroundColor = usherBaseModel2.bgColor;
                    if (backgroundColor == null || !backgroundColor.matches("#[A-F0-9a-f]{6}")) {
                        backgroundColor = "#2E9ED2";
                    }
                }
                usherCodeConfigBuilder.backgroundColor = backgroundColor;
            }
        }
        TotpConfig totpConfig2 = badge.configuration;
        // Without a configuration, the policy, terms, security, location, duration, interval and
        // display settings all keep the defaults from createDefault.
        if (totpConfig2 != null) {
            Configuration2 configuration2 = (Configuration2) totpConfig2;
            String privacyPolicy = configuration2.privacyPolicy;
            String termsConditions = configuration2.termsConditions;
            usherCodeConfigBuilder.privacyPolicy = privacyPolicy;
            usherCodeConfigBuilder.termsConditions = termsConditions;
            // A document counts as required only when its text is non-empty and its required flag
            // is non-zero, so a flag set with no text is ignored.
            usherCodeConfigBuilder.privacyPolicyRequired = privacyPolicy != null && !privacyPolicy.equals("") && configuration2.privacyPolicyRequired != 0;
            usherCodeConfigBuilder.termsConditionsRequired = termsConditions != null && !termsConditions.equals("") && configuration2.termsConditionsRequired != 0;
            usherCodeConfigBuilder.passcodeEnabled = configuration2.passcodeEnabled;
            usherCodeConfigBuilder.touchIdEnabled = configuration2.touchIdEnabled;
            int locationRequirement = configuration2.locationRequirement;
            LocationConfig.LocationTrackingMode locationTrackingMode;
            // A requirement of 2 maps to ALWAYS and 1 maps to WHILE_IN_USE; any other value,
            // including 0, maps to NONE.
            if (locationRequirement == 2) {
                locationTrackingMode = LocationConfig.LocationTrackingMode.ALWAYS;
            } else if (locationRequirement == 1) {
                locationTrackingMode = LocationConfig.LocationTrackingMode.WHILE_IN_USE;
            } else {
                locationTrackingMode = LocationConfig.LocationTrackingMode.NONE;
            }
            if (locationTrackingMode == null) {
                throw new NullPointerException("Null locationTrackingConfig");
            }
            usherCodeConfigBuilder.locationTrackingConfig = locationTrackingMode;
            int onlineCodeLifeTime = configuration2.usherOnlineCodeLifeTimeV5;
            // A positive online lifetime sets both the online duration and code version 5; zero or
            // a negative value leaves both at their defaults.
            if (onlineCodeLifeTime > 0) {
                usherCodeConfigBuilder.usherCodeOnlineDuration = onlineCodeLifeTime;
                usherCodeConfigBuilder.usherCodeVersion = 5;
            }
            int totpInterval = configuration2.totpInterval;
            // Only a positive interval overrides the default TOTP interval.
            if (totpInterval > 0) {
                usherCodeConfigBuilder.totpInterval = totpInterval;
            }
            usherCodeConfigBuilder.codeDisplayType = configuration2.codeDisplayType;
        }
        LocationConfig locationConfig = createDefault.build();
        // The auth config comes from the same record and the creatable flag, and it decides which
        // requirements the status below enforces.
        AuthenticationConfig authConfig = this.eligibility.toAuthConfig(badgeBean, z);
        BadgeDetail.Status status;
        // Revocation of the badge or of the current device wins. Otherwise the first unmet
        // requirement decides, in this order: login, terms, privacy policy, phone enrolment, phone
        // verification, photo. Example: if authentication is required but missing and the terms
        // are also unacknowledged, the result is PENDING_LOGIN.
        if (!badge.adminRevoked) {
            List<DeviceVerifyResponse> badgeDevices = badge.devices;
            // The badge counts as revoked when the current device was revoked by an admin.
            boolean currentDeviceRevoked = false;
            if (badgeDevices != null) {
                Iterator<DeviceVerifyResponse> iterator = badgeDevices.iterator();
                while (iterator.hasNext()) {
                    DeviceBean device = (DeviceBean) iterator.next();
                    // Only the first device marked current is checked; devices after it are
                    // ignored.
                    if (device.isCurrent) {
                        currentDeviceRevoked = device.deviceAdminRevoked;
                        break;
                    }
                }
            }
            if (!currentDeviceRevoked) {
                AuthenticationConfigBean authConfigBean = (AuthenticationConfigBean) authConfig;
                if (authConfigBean.authenticationRequired && !userStatus.passwordAuthenticated) {
                    status = BadgeDetail.Status.PENDING_LOGIN;
                } else if (authConfigBean.termOfUseRequired && !userStatus.termOfUseAcknowledged) {
                    status = BadgeDetail.Status.PENDING_TYPE_TERM_OF_USE;
                } else if (authConfigBean.privacyPolicyRequired && !userStatus.privacyPolicyAcknowledged) {
                    status = BadgeDetail.Status.PENDING_TYPE_PRIVACY_POLICY;
                } else {
                    boolean phoneNumberRequired = authConfigBean.phoneNumberRequired;
                    if (phoneNumberRequired && !userStatus.phoneNumberEnrolled) {
                        status = BadgeDetail.Status.PENDING_PHONE_NUMBER_ENROLLMENT;
                    } else if (phoneNumberRequired && !userStatus.phoneNumberVerified) {
                        status = BadgeDetail.Status.PENDING_PHONE_NUMBER_VERIFICATION;
                    } else if (authConfigBean.profilePhotoRequired && !userStatus.photoAvailable) {
                        status = BadgeDetail.Status.PENDING_PROFILE_PHOTO;
                    } else {
                        status = BadgeDetail.Status.ACTIVATED;
                    }
                }
            } else {
                status = BadgeDetail.Status.REVOKED;
            }
        } else {
            status = BadgeDetail.Status.REVOKED;
        }
        List<AuthState> deviceStates = new ArrayList<>();
        List<DeviceVerifyResponse> devices = badge.devices;
        // A non-empty server list gives one entry per listed device. An empty or absent list gives
        // a single entry for this device, built from local data.
        if (!AppHelper.isEmpty(devices)) {
            for (Object device : devices) {
                DeviceBadgeItem.DeviceBadgeItemBuilder deviceBadgeItemBuilder = new DeviceBadgeItem.DeviceBadgeItemBuilder();
                DeviceBean deviceVerifyResponse = (DeviceBean) device;
                String deviceOs = deviceVerifyResponse.deviceOS;
                BadgeStatus.Builder newBuilder = BadgeStatus.newBuilder();
                int deviceId = deviceVerifyResponse.deviceId;
                DeviceEntity.DeviceEntityBuilder statusBuilder = (DeviceEntity.DeviceEntityBuilder) newBuilder;
                statusBuilder.deviceId = deviceId;
                // Device UUIDs are stored uppercased.
                String deviceUuid = deviceVerifyResponse.deviceGuid.toUpperCase();
                if (deviceUuid == null) {
                    throw new NullPointerException("Null deviceUuid");
                }
                statusBuilder.deviceUuid = deviceUuid;
                statusBuilder.deviceName = deviceVerifyResponse.deviceName;
                statusBuilder.deviceType = deviceVerifyResponse.deviceType;
                // The OS string is trimmed when present and left null otherwise.
                statusBuilder.deviceOs = deviceOs != null ? deviceOs.trim() : null;
                statusBuilder.current = deviceVerifyResponse.isCurrent;
                deviceBadgeItemBuilder.deviceEntity = newBuilder.build();
                deviceBadgeItemBuilder.adminRevoked = deviceVerifyResponse.deviceAdminRevoked;
                int deviceStatus = deviceVerifyResponse.deviceStatus;
                AuthState.AuthStage authStage;
                // A device status of -2 maps to VERIFICATION_REQUIRED and 0 maps to
                // LOGIN_REQUIRED; every other value maps to ACTIVATED.
                if (deviceStatus != -2) {
                    if (deviceStatus != 0) {
                        authStage = AuthState.AuthStage.ACTIVATED;
                    } else {
                        authStage = AuthState.AuthStage.LOGIN_REQUIRED;
                    }
                } else {
                    authStage = AuthState.AuthStage.VERIFICATION_REQUIRED;
                }
                if (authStage == null) {
                    throw new NullPointerException("Null status");
                }
                deviceBadgeItemBuilder.status = authStage;
                deviceStates.add(deviceBadgeItemBuilder.build());
            }
        } else {
            DeviceBadgeItem.DeviceBadgeItemBuilder deviceBadgeItemBuilder = new DeviceBadgeItem.DeviceBadgeItemBuilder();
            BadgeStatus.Builder newBuilder = BadgeStatus.newBuilder();
            String deviceUuid = ((DeviceInfoProvider) this.deviceIdSource).getDeviceUuid();
            DeviceEntity.DeviceEntityBuilder statusBuilder = (DeviceEntity.DeviceEntityBuilder) newBuilder;
            if (deviceUuid == null) {
                throw new NullPointerException("Null deviceUuid");
            }
            // The local entry takes its UUID from the device id source, its name from appBuild and
            // its OS from platform, and is marked current with device type 0.
            statusBuilder.deviceUuid = deviceUuid;
            TaggedMarker taggedMarker = this.deviceIdSource;
            statusBuilder.deviceName = ((AppPreferences) taggedMarker).appBuild;
            statusBuilder.deviceOs = ((AppPreferences) taggedMarker).platform;
            statusBuilder.current = true;
            statusBuilder.deviceType = 0;
            deviceBadgeItemBuilder.deviceEntity = newBuilder.build();
            // The local entry counts as admin-revoked exactly when the overall status is REVOKED.
            deviceBadgeItemBuilder.adminRevoked = status == BadgeDetail.Status.REVOKED;
            // This branch keys on the declaration order of BadgeDetail.Status. Ordinal 1 maps to
            // LOGIN_REQUIRED, ordinal 3 to VERIFICATION_REQUIRED and every other ordinal to
            // ACTIVATED, so reordering that enum changes the mapping.
            int ordinal = status.ordinal();
            AuthState.AuthStage authStage;
            if (ordinal != 1) {
                if (ordinal != 3) {
                    authStage = AuthState.AuthStage.ACTIVATED;
                } else {
                    authStage = AuthState.AuthStage.VERIFICATION_REQUIRED;
                }
            } else {
                authStage = AuthState.AuthStage.LOGIN_REQUIRED;
            }
            if (authStage == null) {
                throw new NullPointerException("Null status");
            }
            deviceBadgeItemBuilder.status = authStage;
            deviceStates.add(deviceBadgeItemBuilder.build());
        }
        BaseEventStore organizationBadge = badge.organizationBadge;
        String displayProperties;
        if (organizationBadge != null) {
            displayProperties = ((OrganizationBadge) organizationBadge).displayProperties;
        } else {
            displayProperties = null;
        }
        String badgeInfoAdditional = badge.badgeInfoAdditional;
        List<LabeledValue> attributes;
        // Attributes are built only when both the display properties and the additional info are
        // non-blank. The keys come from the display properties and the values from the additional
        // info.
        if (displayProperties != null && !displayProperties.trim().equals("") && badgeInfoAdditional != null && !badgeInfoAdditional.trim().equals("")) {
            List attributeKeys = (List) this.gson.fromJson(displayProperties, new ItemListTypeToken(this).getType());
            if (attributeKeys != null && attributeKeys.size() != 0) {
                List visibleKeys = new ArrayList<>();
                for (AttributeKey attributeKey : (List<AttributeKey>) attributeKeys) {
                    // Only keys flagged visible are shown, and they keep the order given in the
                    // display properties.
                    if (((BadgeAdditionalAttributeKeyItem) attributeKey).visible) {
                        visibleKeys.add(attributeKey);
                    }
                }
                if (visibleKeys.size() != 0) {
                    List attributeValues = (List) this.gson.fromJson(badgeInfoAdditional, new ListTypeToken(this).getType());
                    attributes = new ArrayList<>();
                    for (BadgeAdditionalAttributeKeyItem keyItem : (List<BadgeAdditionalAttributeKeyItem>) visibleKeys) {
                        String nameAsKey = keyItem.nameAsKey;
                        String displayName = keyItem.displayName;
                        if (nameAsKey == null) {
                            throw new NullPointerException("Null nameAsKey");
                        }
                        // The probe is built from an empty string and nameAsKey. contains and
                        // indexOf find the stored value through the equals of these objects, so
                        // the first equal entry in the list supplies the value.
                        BadgeAttributeValue badgeAttributeValue = new NamedValueBase("", nameAsKey);
                        if (attributeValues.contains(badgeAttributeValue)) {
                            String value = ((BadgeAttributeValue) attributeValues.get(attributeValues.indexOf(badgeAttributeValue))).value;
                            if (value != null) {
                                // A key with a value but no display name is shown under its raw
                                // key.
                                if (displayName == null) {
                                    displayName = nameAsKey;
                                }
                                attributes.add(new KeyValue(displayName, value));
                            }
                        }
                    }
                    // No matching key with a non-null value leaves the list empty, and an empty
                    // list is stored as null, so null always means no attributes to show.
                    if (attributes.size() <= 0) {
                        attributes = null;
                    }
                } else {
                    attributes = null;
                }
            } else {
                attributes = null;
            }
        } else {
            attributes = null;
        }
        List<GeoLocation> regions = new ArrayList<>();
        BaseDelegate regionConfig = badge.organizationBadgeConfig;
        String telemetryCondition;
        if (regionConfig != null) {
            telemetryCondition = ((OrganizationBadgeConfig2) regionConfig).telemetryCondition;
        } else {
            telemetryCondition = null;
        }
        if (telemetryCondition != null) {
            // The telemetry condition JSON holds a list of circles. A circle without a radius,
            // longitude or latitude throws and ends the whole mapping, not just that region.
            List conditions = (List) this.gson.fromJson(telemetryCondition, new LocationListToken(this).getType());
            if (conditions != null) {
                for (LocationConditionEntity locationConditionEntity : (List<LocationConditionEntity>) conditions) {
                    Double latitude = locationConditionEntity.latitude;
                    Double longitude = locationConditionEntity.longitude;
                    Float radius = locationConditionEntity.radius;
                    String missingLocation = "";
                    if (radius == null) {
                        missingLocation = missingLocation + " radius";
                    }
                    if (longitude == null) {
                        missingLocation = missingLocation + " longitude";
                    }
                    if (latitude == null) {
                        missingLocation = missingLocation + " latitude";
                    }
                    if (!missingLocation.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:" + missingLocation);
                    }
                    // The circle is built in the order radius, longitude, latitude.
                    regions.add(new LocationCircle(radius.floatValue(), longitude.doubleValue(), latitude.doubleValue()));
                }
            }
        }
        Integer badgeId = badge.id;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        String missingId = "";
        // The record must carry an id; without one the mapping throws instead of returning a
        // detail.
        if (badgeId == null) {
            missingId = missingId + " badgeId";
        }
        if (!missingId.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingId);
        }
        return new BadgeDetail(badgeId, userStatus, userProfile, authConfig, locationConfig, deviceStates, regions, status, attributes);
    }

    public UserProfileMapper(com.google.gson.Gson gson, AuthConfigMapper eligibility, UrlResolver urlBuilder, TaggedMarker deviceIdSource, AppMarker appMarker) {
        this.gson = gson;
        this.eligibility = eligibility;
        this.urlBuilder = urlBuilder;
        this.deviceIdSource = deviceIdSource;
    }

    public final boolean isBlank(String str) {
        // Null and whitespace-only strings both count as blank, so "  " falls back to name-based
        // initials.
        return str == null || str.trim().isEmpty();
    }
}
