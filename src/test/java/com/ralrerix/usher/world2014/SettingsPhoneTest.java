package com.ralrerix.usher.world2014;

import static org.junit.Assert.assertTrue;

import com.ralrerix.usher.UsherActivity;
import com.ralrerix.usher.feature.device.security.DeviceProvisionEnrollPhoneActivity;
import com.ralrerix.usher.feature.device.security.ProvisionCodeVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Enrolling a badge's phone: the country and number, the SMS code the stand-in sends, and its check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPhoneTest extends AgainstStandIn {

    @Test
    public void getCodeSendsAnSmsCodeThatVerifiesWhereAWrongCodeIsRefused() throws Exception {
        ProgramHost host = new ProgramHost();
        UsherActivity main = SettingsTest.openSettings(host);
        // the badge list's phone row opens the enrollment for the badge, as BadgeReorderAdapter does
        host.start(DeviceProvisionEnrollPhoneActivity.newIntent(main, 1001), -1);
        host.waitFor(DeviceProvisionEnrollPhoneActivity.class, "United States", "+1", "[Get code]");
        // the country list: the country tapped comes back with its code
        assertTrue(host.tapRow("United States", false) || host.tapRow("United States (USA)", false));
        host.waitFor(com.ralrerix.usher.ProvisionCountryListActivity.class, "Germany");
        assertTrue(host.tapRow("Germany", false));
        host.waitFor(DeviceProvisionEnrollPhoneActivity.class, "Germany", "+49", "[Get code]");
        assertTrue(host.tap("Get code"));
        host.waitFor(ProvisionCodeVerificationActivity.class, "Verify your phone number", "[Verify]");
        assertTrue(host.type("null", "000000"));
        assertTrue(host.tap("Verify"));
        host.waitFor(ProvisionCodeVerificationActivity.class, "The code is not valid. Try again.");
        // the code the stand-in sent by SMS verifies the phone, and the enrollment returns to the main screen
        String sms = null;
        synchronized (server.printed) {
            for (String line : server.printed) {
                if (line.startsWith("SMS to ") && line.contains("for badge 1001: ")) {
                    sms = line.substring(line.lastIndexOf(": ") + 2).trim();
                }
            }
        }
        assertTrue(sms != null);
        assertTrue(host.type("null", sms));
        assertTrue(host.tap("Verify"));
        host.waitFor(UsherActivity.class);
    }
}
