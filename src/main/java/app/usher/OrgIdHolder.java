package app.usher;

import f.h.e.e0.SerializedName;

public abstract class OrgIdHolder {
    /**
     * Binds this accessor to the serialized field name "org_id".
     */
    @SerializedName("org_id")
    public abstract int getOrgId();
}
