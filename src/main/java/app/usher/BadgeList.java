package app.usher;

/**
 * The badge list result as BadgeItem2 sees its base: ParamBuilders, whose items are Params.
 */
public abstract class BadgeList extends ParamBuilders {

    public abstract static class Item extends ParamBuilders.Param {

        public abstract static class Builder extends ParamBuilders.Param.ParamBuilder {
        }
    }
}
