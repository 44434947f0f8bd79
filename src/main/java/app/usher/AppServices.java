/*
 * Bundles four service objects passed in at construction into public final fields, so one holder
 * can carry them together.
 */
package app.usher;

public class AppServices {
	public final DeviceRegistrar accountStore;
	public final AppMarker settings;
	public final ServerCertificateStore networkClient;
	public final ServerUrlController tokenManager;

	public AppServices(DeviceRegistrar accountStore, AppMarker settings, ServerCertificateStore networkClient, ServerUrlController tokenManager) {
		this.accountStore = accountStore;
		this.settings = settings;
		this.networkClient = networkClient;
		this.tokenManager = tokenManager;
	}
}
