/*
 * Abstract holder plus a chainable builder: setValue and setCount return the builder, build
 * returns the holder.
 */
package app.usher;

public abstract class CloudServerBuilderHolder {

    public static abstract class CloudServerBuilder {

        public abstract CloudServerBuilder setValue(Object value);

        public abstract CloudServerBuilder setCount(int count);

        public abstract CloudServerBuilderHolder build();
    }
}
