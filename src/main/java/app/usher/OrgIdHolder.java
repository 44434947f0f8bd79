/*
 * Abstract type that exposes an org id annotated with the serialized name org_id.
 */
package app.usher;

import com.google.gson.annotations.SerializedName;

public abstract class OrgIdHolder {
    @SerializedName("org_id")
    public abstract int getOrgId();
}
