/*
 * Groups a Gson instance, a BeaconReporter and a ResponseParser so they can be passed together as
 * three final fields set once by the constructor.
 */
package app.usher;

public class ApiClientHolder {
        public final com.google.gson.Gson gson;
        public final BeaconReporter config;
        public final ResponseParser environment;

        public ApiClientHolder(com.google.gson.Gson gson, BeaconReporter config, ResponseParser environment) {
            this.gson = gson;
            this.config = config;
            this.environment = environment;
        }
    }
