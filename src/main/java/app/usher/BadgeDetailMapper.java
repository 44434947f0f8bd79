/*
 * Turns a badge record and its current authentication codes into a BadgeDetailModel: a header
 * model plus a flat, ordered list of ActionType rows. map() emits three sections in a fixed order
 * (badge info, authentication, policy), each opened by a header row, and then adds one closing
 * row. After that it asks headMapper for the header. Rows are told apart by a type number and a
 * primary number, set through three small builder helpers. The inputs are cast to concrete classes
 * throughout, so callers must pass those implementations.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class BadgeDetailMapper {
    /**
     * Must be a TimeFormatterImpl, because map() casts it in order to call formatShortDate.
     */
    public final TimeFormatter timeFormatter;
    public final ModelMapper headMapper;


    public BadgeDetailMapper(TimeFormatter timeFormatter, ModelMapper headMapper) {
        this.timeFormatter = timeFormatter;
        this.headMapper = headMapper;
    }

    public BadgeDetailModel map(ConfigurationKey deviceData, DeviceRecord badge) {
        List<ProcessFilter> pendingConditions = ((BadgeModel2) badge).pendingConditions;
        // A null or empty list lets mapping go on. Any pending condition throws ErrorCodeException
        // 10009 before any row is built.
        if (pendingConditions != null && pendingConditions.size() > 0) {
            throw new ErrorCodeException(10009);
        }
        List<ActionType> items = new ArrayList<>();
        BadgeModel2 model = (BadgeModel2) badge;
        EnrollmentState badgeEntity = model.badgeEntity;
        EnrollmentStateImpl entity = (EnrollmentStateImpl) badgeEntity;
        LocationConfig ui = entity.locationConfig;
        BadgeImage image = entity.badgeUi;
        BaseUsherRecord detail = entity.badgeStatus;

        items.add(createSectionHeader(ActionType.Category.BADGE_INFO));
        items.add(createProperty(0, null,
                String.valueOf(entity.badgeId)));
        LocationConfigImpl config = (LocationConfigImpl) ui;
        items.add(createProperty(1, null,
                config.emFirstName));
        items.add(createProperty(2, null,
                config.emTitle));
        // issueDate is divided by 1000 with integer division before formatting, so for example
        // 5999 becomes 5.
        items.add(createProperty(3, null,
                ((TimeFormatterImpl) timeFormatter).formatShortDate(((UsherRecordImpl) detail).issueDate / 1000L)));
        BadgeImageImpl badgeImage = (BadgeImageImpl) image;
        items.add(createProperty(4, null, badgeImage.credentialId));

        // the organization name is shown with a leading '+'
        String orgName = badgeImage.orgName;
        // Because of the trim, blank names such as "   " are skipped, so no empty org row appears.
        if (orgName != null && !orgName.trim().equals("")) {
            items.add(createProperty(14, null, "+" + orgName));
        }

        List<AbstractPlaceholder> properties = entity.additionalProperties;
        if (properties != null && properties.size() > 0) {
            // The raw cast lets the loop treat each element as a BadgeAdditionInfoItem. An element
            // of any other type throws ClassCastException here.
            for (BadgeAdditionInfoItem property : (List<BadgeAdditionInfoItem>) (List) properties) {
                ActionType item;
                // Values longer than 30 characters get primary 6 and pass their key through
                // setAttributeKey. Shorter values go through createProperty with primary 0.
                // Example: a 31-character value takes the first branch, while a 30-character one
                // takes the second. A null value throws NullPointerException on length().
                if (property.value.length() > 30) {
                    ActionType.Builder longBuilder = ActionType.builder();
                    longBuilder.setType(5);
                    longBuilder.setAttributeKey(property.key);
                    longBuilder.setValue(property.value);
                    longBuilder.setPrimary(6);
                    item = longBuilder.build();
                } else {
                    item = createProperty(5, property.key, property.value);
                }
                items.add(item);
            }
        }

        items.add(createSectionHeader(ActionType.Category.AUTHENTICATION));

        // deviceData must be an UsherCodeEntity, and its fields feed both code rows.
        UsherCodeEntity keyData = (UsherCodeEntity) deviceData;
        String totpCode = keyData.totpCode;
        int totpCodeLifeTime = keyData.totpCodeLeftTime;
        int totpCodeDuration = keyData.totpCodeDuration;
        ActionType.Builder totpBuilder = ActionType.builder();
        totpBuilder.setType(7);
        totpBuilder.setValue(totpCode);
        // The remaining time goes in secondary and the total duration in flag. The usher code row
        // below uses the same pairing.
        totpBuilder.setSecondary(totpCodeLifeTime);
        totpBuilder.setFlag(totpCodeDuration);
        totpBuilder.setPrimary(2);
        items.add(totpBuilder.build());

        // The QR content is the key name of the device data, not the usher code itself.
        String qrCode = deviceData.keyName();
        String usherCode = keyData.usherCode;
        int usherCodeLifetime = keyData.usherCodeLeftTime;
        int usherCodeDuration = keyData.usherCodeDuration;

        ActionType.Builder usherBuilder = ActionType.builder();
        usherBuilder.setType(8);
        usherBuilder.setValue(usherCode);
        usherBuilder.setSecondary(usherCodeLifetime);
        // This cast works only when ActionType.builder() returns a
        // BadgeDetailAttributeModel.Builder. qrCode is assigned directly on that builder class, as
        // attributeHeader and extraAttributeKey are in the helpers.
        BadgeDetailAttributeModel.Builder usherImplBuilder = (BadgeDetailAttributeModel.Builder) usherBuilder;
        usherImplBuilder.qrCode = qrCode;
        usherImplBuilder.setFlag(usherCodeDuration);
        usherImplBuilder.setPrimary(3);
        items.add(usherImplBuilder.build());

        ActionType.Builder displayBuilder = ActionType.builder();
        displayBuilder.setType(6);
        // This row has type 6, primary 1 and an empty value, and it follows the two code rows.
        displayBuilder.setValue("");
        displayBuilder.setPrimary(1);
        items.add(displayBuilder.build());

        items.add(createSectionHeader(ActionType.Category.POLICY));
        items.add(createProperty(9, null,
                String.valueOf(config.passcodeEnabled)));

        LocationConfig.LocationTrackingMode trackingMode = config.locationTrackingConfig;
        // Shows "true" only for WHILE_IN_USE or ALWAYS. Any other mode, including null, gives
        // "false".
        items.add(createProperty(10, null,
                String.valueOf(trackingMode == LocationConfig.TrackingMode.WHILE_IN_USE
                        || trackingMode == LocationConfig.TrackingMode.ALWAYS)));

        items.add(createProperty(11, null,
                String.valueOf(((OrgConfigImpl) ((EnrollmentStateImpl) model.badgeEntity).orgConfig).bluetoothRequired)));

        // Each link row is added only when its show flag is set; otherwise it is left out entirely
        // rather than added empty.
        if (config.showPrivacyLink) {
            items.add(createTextProperty(12, config.ninthText));
        }
        if (config.showTermOfUseLink) {
            items.add(createTextProperty(13, config.tenthText));
        }

        ActionType.Builder orgNameBuilder = ActionType.builder();
        orgNameBuilder.setType(15);
        orgNameBuilder.setPrimary(5);
        // This type 15 row with primary 5 carries config.emTitle, the same value as the title
        // property row.
        orgNameBuilder.setValue(config.emTitle);
        items.add(orgNameBuilder.build());

        // The header is built last. A null result throws IllegalStateException naming
        // badgeDetailHeadViewModel, and the rows built so far are dropped.
        BaseConfigHolder headViewModel = headMapper.map(badgeEntity);
        String missing = "";
        if (headViewModel == null) {
            missing = "" + " badgeDetailHeadViewModel";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new BadgeDetailModel(headViewModel, items);
    }

    /**
     * Section headers have type 16, primary 7, an empty value, and the category stored in
     * attributeHeader.
     */
    public final ActionType createSectionHeader(ActionType.Category categoryId) {
        ActionType.Builder builder = ActionType.builder();
        builder.setType(16);
        builder.setValue("");
        builder.setPrimary(7);
        BadgeDetailAttributeModel.Builder implBuilder = (BadgeDetailAttributeModel.Builder) builder;
        implBuilder.attributeHeader = categoryId;
        return implBuilder.build();
    }

    /**
     * Property rows use primary 0. key is null for the fixed rows and is set only for additional
     * properties of up to 30 characters.
     */
    public final ActionType createProperty(int id, String key, String value) {
        ActionType.Builder builder = ActionType.builder();
        builder.setType(id);
        ((BadgeDetailAttributeModel.Builder) builder).extraAttributeKey = key;
        builder.setValue(value);
        builder.setPrimary(0);
        return builder.build();
    }

    /**
     * Text rows use primary 4. Despite its name, the key parameter becomes the row's value.
     */
    public final ActionType createTextProperty(int id, String key) {
        ActionType.Builder builder = ActionType.builder();
        builder.setType(id);
        builder.setValue(key);
        builder.setPrimary(4);
        return builder.build();
    }
}
