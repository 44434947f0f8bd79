package app.usher;

import java.util.List;

/**
 * The backed-up server list the cloud-server backup builds when none was stored yet; written like
 * any other {@link CloudServerInstanceDto}, as {"cloudServerList": [...]}.
 */
public final class AutoValue_CloudServerInstance_CloudServerList extends CloudServerInstanceDto {

    public AutoValue_CloudServerInstance_CloudServerList(List<CloudServer> cloudServerList) {
        super(cloudServerList);
    }
}
