/*
 * Immutable value holding one head-view config and a list of ActionType attributes, with
 * field-by-field equality, a matching hash and a readable string form.
 */
package app.usher;

import java.util.List;

/**
 * Model class for badge detail
 */
public final class BadgeDetailModel extends BaseEntity {
    public final List<ActionType> attributeModels;
    public final BaseConfigHolder headViewModel;

    /**
     * Stores both references as given with no null checks; equals and hashCode call methods on
     * each field, so both must be non-null.
     */
    BadgeDetailModel(BaseConfigHolder headViewModel2, List<ActionType> attributeModels2) {
        this.headViewModel = headViewModel2;
        this.attributeModels = attributeModels2;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BadgeDetailModel{");
        stringBuilder.append("badgeDetailHeadViewModel=");
        stringBuilder.append(this.headViewModel);
        stringBuilder.append(", badgeDetailAttributeModelList=");
        stringBuilder.append(this.attributeModels);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BadgeDetailModel)) {
            return false;
        }
        BaseEntity that = (BaseEntity) o;
        if (this.headViewModel.equals(((BadgeDetailModel) that).headViewModel)
                && this.attributeModels.equals(((BadgeDetailModel) that).attributeModels)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Mixes the head hash into the list hash with the multiplier 1000003, wrapping on int
        // overflow; two models equal under equals get the same value.
        return ((this.headViewModel.hashCode() ^ 1000003) * 1000003) ^ this.attributeModels.hashCode();
    }
}
