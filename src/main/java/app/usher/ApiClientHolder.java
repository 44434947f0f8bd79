/*
 * Holds a gson object, a client config and an environment together in final fields, stored exactly
 * as passed in.
 */
package app.usher;

public class ApiClientHolder {
        public final f.h.e.k_2 gson;
        public final ApiClientConfig config;
        public final ApiClientEnvironment environment;

        public ApiClientHolder(f.h.e.k_2 gson, ApiClientConfig config, ApiClientEnvironment environment) {
            this.gson = gson;
            this.config = config;
            this.environment = environment;
        }
    }
