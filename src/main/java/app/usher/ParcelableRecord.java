/*
 * Abstract Parcelable base with nested abstract builder types. newDraft returns a BeaconParam
 * builder and ParcelableBuilder.newBuilder returns an Action2 builder, each typed as the abstract
 * base.
 */
package app.usher;

import android.os.Parcelable;

public abstract class ParcelableRecord implements Parcelable {

  public static Draft newDraft() {
    return new BeaconParam.BeaconParamBuilder();
  }

  public abstract static class ParcelableBuilder implements Parcelable {

    public static Builder newBuilder() {
      return new Action2.ActionBuilder();
    }

    public abstract static class Builder {
    }
  }

  public abstract static class Draft {
  }
}
