/*
 * Converts a list of response params into ScannerResultItem objects, casting each entry to
 * BadgeItem2 and rejecting any entry that lacks a required field. A null list gives null, not an
 * empty list. One bad entry stops the whole conversion with an exception.
 */
package app.badge.scanner;

import android.os.Parcelable;

import app.usher.BadgeItem2;
import app.usher.ParamBuilders;

import java.util.ArrayList;
import java.util.List;

public abstract class ScannerResultItem2 implements Parcelable {

    // Checks the required properties of each entry before creating its item.
    public static ArrayList<ScannerResultItem2> convertList(List<ParamBuilders.Param> param) {
        // ScannerReport.from turns this null into a NullPointerException.
        if (param == null) {
            return null;
        }
        ArrayList<ScannerResultItem2> items = new ArrayList<>(param.size());
        for (ParamBuilders.Param item : param) {
            BadgeItem2 badgeItem = (BadgeItem2) item;
            Integer badgeId = badgeItem.badgeId;
            Integer status = badgeItem.status;
            String backgroundColor = badgeItem.backgroundColor;
            // backgroundColor and badgeName throw NullPointerException as soon as they are found
            // null. badgeId and status are collected, so both missing gives one
            // IllegalStateException listing " badgeId status".
            if (backgroundColor == null) {
                throw new NullPointerException("Null backgroundColor");
            }
            String orgIconUrl = badgeItem.orgIconUrl;
            String badgeName = badgeItem.badgeName;
            if (badgeName == null) {
                throw new NullPointerException("Null badgeName");
            }
            String missing = "";
            if (badgeId == null) {
                missing = missing + " badgeId";
            }
            if (status == null) {
                missing = missing + " status";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // orgIconUrl is the only field allowed to be null; the result adapter shows no logo
            // for it.
            items.add(new ScannerResultItem(badgeId.intValue(), status.intValue(), badgeName, backgroundColor, orgIconUrl));
        }
        return items;
    }
}
