/*
 * Turns an enrollment state into a BadgeDetailHeadViewModel. Token, tag code and contact fields
 * come from the badge UI data, and four text fields plus a gradient flag come from the
 * organisation UI data. The state must be a DefaultEnrollmentState whose parts are BadgeUiData and
 * OrgUiData, or the casts throw ClassCastException.
 */
package app.usher;

public class ModelMapper {

    public BaseConfigHolder map(EnrollmentState enrollmentState) {
        String token = ((BadgeUiData) ((DefaultEnrollmentState) enrollmentState).badgeUi).token;
        DefaultEnrollmentState state = (DefaultEnrollmentState) enrollmentState;
        String tagCode = ((BadgeUiData) state.badgeUi).tagCode;
        LocationConfig orgUi = state.orgUi;
        String fifthText = ((OrgUiData) orgUi).fifthText;
        String sixthText = ((OrgUiData) orgUi).sixthText;
        String seventhText = ((OrgUiData) orgUi).seventhText;
        String eighthText = ((OrgUiData) orgUi).eighthText;
        Boolean showGradient = ((OrgUiData) orgUi).showGradient;
        BadgeImage badgeUi = state.badgeUi;
        String clientName = ((BadgeUiData) badgeUi).clientName;
        String userName = ((BadgeUiData) badgeUi).userName;
        String phoneNumber = ((BadgeUiData) badgeUi).phoneNumber;
        String missing = "";
        // showGradient is the only value checked. A null makes the method throw
        // IllegalStateException with the message "Missing required properties: showGradient",
        // while null strings pass through unchanged.
        if (showGradient == null) {
            missing = "" + " showGradient";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new BadgeDetailHeadViewModel(token, tagCode, fifthText, sixthText, seventhText, eighthText,
                showGradient, clientName, userName, phoneNumber, null);
    }

}
