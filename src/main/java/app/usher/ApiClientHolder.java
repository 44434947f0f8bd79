package app.usher;

/**
 * Groups gson, the client config and the environment under final references.
 */
public class ApiClientHolder {
        public final com.google.gson.Gson gson;
        public final ApiClientConfig config;
        public final ApiClientEnvironment environment;

        public ApiClientHolder(com.google.gson.Gson gson, ApiClientConfig config, ApiClientEnvironment environment) {
            this.gson = gson;
            this.config = config;
            this.environment = environment;
        }
    }
