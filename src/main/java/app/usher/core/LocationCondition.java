package app.usher.core;

/**
 * One location a badge is restricted to, as the restriction screens list them: a page of the
 * restriction pager each.
 */
public interface LocationCondition extends app.usher.RestrictionItem {
}
