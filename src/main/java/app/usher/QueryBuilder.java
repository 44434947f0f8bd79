package app.usher;

import java.util.List;

/**
 * Builder contract: set the count and the location entries, then call build().
 */
public abstract class QueryBuilder {

    public abstract static class Builder {
        public abstract QueryBuilder build();

        public abstract Builder setCount(int count);

        public abstract Builder setItems(List<Location2> items);
    }

    /**
     * The builder of a badge's location report: the count is the badge id and the items its
     * locations.
     */
    public abstract static class LocationParamBuilder extends Builder {
    }
}
