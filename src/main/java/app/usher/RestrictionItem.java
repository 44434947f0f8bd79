package app.usher;

/**
 * One page of the restriction pager, with the distance text its description shows.
 */
public interface RestrictionItem {
    String getDistanceText();
}
