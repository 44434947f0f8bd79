package app.usher;

import static org.junit.Assert.assertEquals;

import com.ralrerix.usher.CppManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Goes through CppManager and its native library (stubs/native) as the badge card does. It runs
 * under Robolectric like the start, so the library is loaded once, by the same class loader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UsherCredentialClientTest {

    @Test
    public void totpCodeFollowsRfc6238() {
        UsherCredentialClient client = new UsherCredentialClient(CppManager.getDefaultCenter());
        Map<String, Object> params = new HashMap<>();
        // the SHA-1 seed and vectors of RFC 6238, appendix B
        params.put("totp_code_raw_key", "12345678901234567890");
        params.put("totp_code_length", 8);
        params.put("totp_code_duration", 30);
        params.put("ntp_now_in_seconds", 59L);
        assertEquals("94287082", client.getTotpCode(params));
        params.put("ntp_now_in_seconds", 1111111109L);
        assertEquals("07081804", client.getTotpCode(params));
        params.put("totp_code_length", 6);
        params.put("ntp_now_in_seconds", 1111111111L);
        assertEquals("050471", client.getTotpCode(params));
    }
}
