/*
 * Turns a beacon uuid paired with its BeaconBean into a Route. It copies fields into a
 * BeaconEntity.Builder, rejects nulls in required ones, maps each action item to an Action, and
 * maps the action type text to a numeric config type. fetchBadgesFor asks the injected BadgeLookup
 * for an organisation's badges, so it needs badgeLookup to be set first, which the no-argument
 * constructor does not do.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class BeaconMapper {
    /**
     * The badges a beacon's organisation holds, for the beacon monitor's access checks.
     */
    public BadgeLookup badgeLookup;

    public BeaconMapper() {
    }

    public BeaconMapper(BadgeLookup badgeLookup) {
        this.badgeLookup = badgeLookup;
    }

    public List<DefaultSettings> fetchBadgesFor(Integer orgId) {
        return badgeLookup.badgesOf(orgId);
    }

    public Route map(Pair2<String, UsherBaseState> pair2) {
        UsherBaseState second = pair2.second;
        BeaconEntity.Builder builder = new BeaconEntity.Builder();
        String uuid = pair2.first;
        if (uuid == null) {
            throw new NullPointerException("Null uuid");
        }
        builder.uuid = uuid;
        // The second element must be a BeaconBean; any other UsherBaseState subtype throws
        // ClassCastException here.
        BeaconBean beaconBean = (BeaconBean) second;
        String proximityId = beaconBean.proximityId;
        if (proximityId == null) {
            throw new NullPointerException("Null proximityId");
        }
        builder.proximityId = proximityId;
        builder.major = beaconBean.major;
        builder.minor = beaconBean.minor;
        builder.actionMessage = beaconBean.actionMessage;
        List<ResultBase> actionItems = beaconBean.actions;
        List<Route.Step> list;
        // A null action list stays null on the builder rather than becoming an empty list, while
        // an empty list maps to an empty list.
        if (actionItems == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (Object item : actionItems) {
                Action.ActionBuilder actionBuilder = new Action.ActionBuilder();
                BeaconActionItem beaconActionItem = (BeaconActionItem) item;
                actionBuilder.message = beaconActionItem.message;
                actionBuilder.id = beaconActionItem.id;
                String type = beaconActionItem.type;
                // Every action item needs a type, so a single null type aborts the whole mapping
                // with NullPointerException.
                if (type == null) {
                    throw new NullPointerException("Null type");
                }
                actionBuilder.type = type;
                list.add(actionBuilder.build());
            }
        }
        builder.actions = list;
        String actionType = beaconBean.actionType;
        if (actionType != null) {
            int c;
            // The switch first numbers the text and the chain below maps that number. Active gives
            // 1, Combined gives 2 and Passive gives 0. None, any other text and a null type all
            // give -1.
            switch (actionType) {
                case "Combined":
                    c = 1;
                    break;
                case "None":
                    c = 3;
                    break;
                case "Passive":
                    c = 2;
                    break;
                case "Active":
                    c = 0;
                    break;
                default:
                    c = -1;
                    break;
            }
            if (c == 0) {
                builder.configType = 1;
            } else if (c == 1) {
                builder.configType = 2;
            } else if (c != 2) {
                builder.configType = -1;
            } else {
                builder.configType = 0;
            }
        } else {
            builder.configType = -1;
        }
        String beaconName = beaconBean.beaconName;
        if (beaconName == null) {
            throw new NullPointerException("Null beaconName");
        }
        builder.beaconName = beaconName;
        builder.enabled = Boolean.valueOf(beaconBean.enable).booleanValue();
        builder.id = beaconBean.beaconRecordId;
        builder.keyName = beaconBean.keyName;
        String message = beaconBean.message;
        // Blank or whitespace-only messages become null and others are stored trimmed; for example
        // "  Hi " becomes "Hi".
        builder.message = (message == null || message.trim().equals("")) ? null : message.trim();
        builder.orgId = beaconBean.orgId;
        return builder.toRoute();
    }
}
