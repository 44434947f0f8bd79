/*
 * Builds a parcelable header configuration from a badge detail head view model by copying its ten
 * fields into a ParcelablePushData.
 */
package app.usher;

import android.os.Parcelable;

public abstract class GradientConfig implements Parcelable {

  public static GradientConfig build(BaseConfigHolder uiModel) {

    BadgeDetailHeadViewModel builder = (BadgeDetailHeadViewModel) uiModel;
    String text = builder.employeeFullName;
    String title = builder.employeeTitle;
    String textColor = builder.textColor;
    String imageUrl = builder.backgroundImageUrl;
    String imageChecksum = builder.backgroundImageUrlChecksum;
    String bgColor = builder.backgroundColor;
    // showGradient is the only required field; a null there throws IllegalStateException reading
    // "Missing required properties: showGradient", while the other nine fields may be null.
    Boolean gradient = builder.showGradient;
    String photoChecksum = builder.profilePhotoChecksum;
    String initial = builder.employeeNameInitial;
    String photoUrl = builder.profilePhotoUrl;
    String missing = "";

    if (gradient == null) {
      missing += " showGradient";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new ParcelablePushData(
            text,
            title,
            textColor,
            imageUrl,
            imageChecksum,
            bgColor,
            gradient,
            photoChecksum,
            initial,
            photoUrl);
  }
}
