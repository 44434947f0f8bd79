/*
 * Abstract bean with a nested builder whose chained setters end in build().
 */
package app.usher;

public abstract class ConfigBean {

    public abstract static class Builder {
        public abstract ConfigBean build();

        public abstract Builder setName(String non_null_name);

        public abstract Builder setDescription(String non_null_description);
    }
}
