/*
 * Turns a server metadata bean into a built settings entity. It strips the version string and
 * derives feature switches from version thresholds. It fills privacy flags only for servers at
 * 10.9 or newer, keeps only e-mail addresses that match EMAIL_PATTERN, converts renewal periods
 * from days to milliseconds and title-cases the display labels.
 */
package app.usher;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class AccountMapper {
	
	public static final Pattern EMAIL_PATTERN = Pattern.compile("^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
	
	public SortOrder map(AbstractMarker2 input2) {
		MetaVersionBean input = ((MetaVersionBean) input2);
		
		boolean is9OrAbove;
		MetaDataEntity.MetaDataEntityBuilder builder = new MetaDataEntity.MetaDataEntityBuilder();
		
		// Every "IDM" and every space is removed, so "IDM 10.9" becomes "10.9"; a null version
		// becomes empty, which every version check treats as too old.
		String buildVersion = input.codeVersion == null ? "" : input.codeVersion.replaceAll(Pattern.quote("IDM"), "").replaceAll(Pattern.quote(" "), "");
		
		// True for "10.9" or "11", false for "10.8"; it gates both the privacy flags and
		// exit-event logging.
		is9OrAbove = isVersionAtLeast(buildVersion, 10, 9);
		
		BaseModelA privacyConfig = input.privacyInstructionBean;
		
		DefaultConfig.Builder interceptorBuilder = DefaultConfig.newBuilder();
		
		if (privacyConfig != null && is9OrAbove) {
			PrivacyInstruction instruction = ((PrivacyInstruction) privacyConfig);
			NamedObject locationFlag = instruction.privacyLocation;
			NamedObject bluetoothFlag = instruction.privacyBluetooth;

			((PrivacyConfig.PrivacyConfigBuilder)interceptorBuilder).appendLocation = isOn(locationFlag) && isOn(bluetoothFlag);
			((PrivacyConfig.PrivacyConfigBuilder)interceptorBuilder).appendRegion = isOn(instruction.privacyRegion);
			((PrivacyConfig.PrivacyConfigBuilder)interceptorBuilder).appendTime = isOn(instruction.privacyTime);

			// Location appending above needs both the location and bluetooth flags on, with a
			// missing flag counting as on. The broadcast check here also accepts "LIMITED", so a
			// LIMITED bluetooth flag allows the broadcast but turns location appending off.
			boolean bluetoothIsOn = false;
			if (bluetoothFlag != null) {
				String bluetoothState = bluetoothFlag.toString();
				bluetoothIsOn = "ON".equals(bluetoothState) || "LIMITED".equals(bluetoothState);
			} else {
				bluetoothIsOn = true;
			}

			((PrivacyConfig.PrivacyConfigBuilder)interceptorBuilder).allowDiscoveryIdBroadcast = bluetoothIsOn;
		}
		
		builder.privacyConfigureEntity = interceptorBuilder.build();
		
		builder.serverUrl = ServerUrls.normalizeUrl(input.serverHost);
		builder.twoWayServerUrl = ServerUrls.normalizeUrl(input.idmServerHost);
		
		builder.serverName = input.systemName;
		
		builder.serverVersionName = buildVersion;
		// Traced for "10.8": inbox (10.7) is on, FCM (11.1) is off.
		builder.supportInbox = isVersionAtLeast(buildVersion, 10, 7);
		builder.supportFcm = isVersionAtLeast(buildVersion, 11, 1);
		
		builder.logBeaconExitEventWhenExit = is9OrAbove;
		
		builder.minimumSupportedVersionName = input.minVersionSupported;
		builder.minimumRecommendedVersionName = input.minVersionRecommended;
		
		String feedbackEmail = input.feedbackEmail;

		// Validate feedback email
		if (feedbackEmail != null && EMAIL_PATTERN.matcher(feedbackEmail).matches()) {
			builder.feedbackEmail = feedbackEmail;
		} else {
			// A null or malformed address is stored as empty, never as null.
			builder.feedbackEmail = "";
		}
		
		builder.feedbackLabel = capitalizeWords(input.feedbackEmailLabel);
		
		builder.rootCaId = input.rootCaId;
		BaseModelB renewCertInterval = input.notRenewAfterExpires;
		
		// The period is in days; 24L keeps the product in long arithmetic, so 3 days gives 3 *
		// 86,400,000 = 259,200,000 ms. A missing period becomes 0, as for the next field.
		if (renewCertInterval == null)
			builder.gracePeriodForCertificateRenewal = 0L;
		else
			builder.gracePeriodForCertificateRenewal = 24L * 60 * 60 * 1000 * ((RenewPeriod) renewCertInterval).periodValue;
		
		BaseModelB renewTiming = input.notRenewBeforeExpires;
		
		if (renewTiming == null)
			builder.earliestRenewPeriodBeforeExpiration = 0L;
		else
			builder.earliestRenewPeriodBeforeExpiration = 24L * 60 * 60 * 1000 * ((RenewPeriod) renewTiming).periodValue;
		
		builder.phoneNumber = input.supportPhone;
		builder.phoneNumberLabel = capitalizeWords(input.supportPhoneLabel);

		String supportEmail = input.supportEmail;

		if (supportEmail != null && EMAIL_PATTERN.matcher(supportEmail).matches()) {
			builder.supportEmail = supportEmail;
		} else {
			builder.supportEmail = "";
		}
		
		builder.isCertificateRevocationEnforceEnabled = input.shouldVerifyCert;
		builder.supportLabel = capitalizeWords(input.supportEmailLabel);
		
		return builder.build();
	}
	
	/**
	 * Trims the input, splits on runs of spaces, upper-cases only the first character of each word
	 * and joins with single spaces, so "  call   our desk " becomes "Call Our Desk". Null returns
	 * null and a blank string returns empty.
	 */
	public final String capitalizeWords(String input) {
		if (input == null)
			return null;
		
		String trimmed = input.trim();
		
		if (trimmed.length() == 0)
			return trimmed;
		
		String[] words = trimmed.split(" +");
		
		StringBuilder builder = new StringBuilder();
		
		for (int i = 0, wordsLength = words.length; i < wordsLength; i++) {
			builder.append(Character.toUpperCase(words[i].charAt(0)));
			builder.append(words[i].substring(1));
			builder.append(" ");
		}
		
		return builder.toString().trim();
	}
	
	/**
	 * A missing flag counts as on; otherwise only the text "ON" does, so "LIMITED" gives false.
	 */
	public final boolean isOn(NamedObject signalType) {
		return signalType == null || "ON".equals(signalType.toString());
	}
	
	public final boolean isVersionAtLeast(String input, int major, int minor) {
		if (TextUtils.isEmpty(input))
			return false;
		
		String[] tokens = input.split("\\.");
		
		try {
			int majorVersion = Integer.valueOf(tokens[0]);
			
			if (majorVersion > major)
				return true;
			
			// A version with no minor part, such as "10" against 10.9, throws here and ends in
			// false, as does any non-numeric token; "11" already returned true above.
			int minorVersion = Integer.valueOf(tokens[1]);
			
			return majorVersion >= major && minorVersion >= minor;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
