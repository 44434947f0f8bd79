package app.usher;

/**
 * The access resource answer under the name AccessService reads it by: the nine strings of
 * AccessResourceBean.
 */
public abstract class AccessResourceData extends AccessResourceBean {
    public AccessResourceData(String resourceName, String computerName, String computerMessage, String message, String errorInfo, String status, String appName, String badgeName, String orgName) {
        super(resourceName, computerName, computerMessage, message, errorInfo, status, appName, badgeName, orgName);
    }
}
