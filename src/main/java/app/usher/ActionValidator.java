/*
 * Checks a result's pending conditions and either returns the result unchanged or throws a
 * CodedFailure carrying a condition's mask and the badge entity.
 */
package app.usher;

import java.util.List;

public class ActionValidator {
    public Outcome validate(Outcome result, boolean allowNonExclusive) {
        BadgeModel2 el = (BadgeModel2) result;
        List<ProcessFilter> viable = el.pendingConditions;
        if (viable.size() == 0)
        {
            return result;
        }
        // Without this allowance, any pending condition fails, and the first one in list order
        // supplies the mask.
        if (!allowNonExclusive) {
            throw new CodedFailure(viable.get(0).getMask(), el.badgeEntity);
        }

        // fails as soon as any pending condition is exclusive
        for (ProcessFilter condition : viable) {
            if (condition.isExclusive()) {
                throw new CodedFailure(condition.getMask(),
                    el.badgeEntity);
            }
        }
        return result;
    }
}
