/*
 * Registers this device by building a CSR from the device UUID, app version and platform, fetching
 * a certificate for the UUID, and saving the returned discovery id onto the current token.
 */
package app.usher;

import java.util.HashMap;
import java.util.Map;

public class DeviceRegistrar {

	public TaggedMarker config;
	public ServerCertificateStore api;
	public DataSource store;
	public ServiceMarker encoder;

	public DeviceRegistrar(DataSource tokenStore, ServiceMarker encoder, ServerCertificateStore sRsource, TaggedMarker config) {
		this.config = config;
		this.api = sRsource;
		this.store = tokenStore;
		this.encoder = encoder;
	}

	public void register() {
		Map<String, Object> map = new HashMap<>();
		map.put("device_id", ((DeviceConfig) config).getDeviceUuid());
		map.put("app_name", ((DeviceConfig) config).getAppVersion());
		map.put("device_type", ((AppPreferences) config).platform);
		String csr = ((UsherCredentialClient) encoder).getCsrCertificate(map);

		String deviceUuid = ((DeviceConfig) config).getDeviceUuid();
		// blockingGet holds the calling thread until the certificate arrives and rethrows a
		// failure, so the token is saved only after a successful fetch.
		String discoveryId = ((ClientCertificate) ((CertificateRepository) api).fetchCertificateFor(deviceUuid, csr)
				.blockingGet()).discoveryId;

		// The fetched discovery id is applied to the token current at this moment, and that result
		// is what gets saved.
		Selection token = ((TokenDataSource) store).getCurrentToken().withDiscoveryId(discoveryId);

		((TokenDataSource) store).saveToken(token);
	}
}
