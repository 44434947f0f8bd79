package stubs.mobilesdk;

import static stubs.Asn1.der;

import com.ralrerix.usher.Notification;
import com.ralrerix.usher.Value;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the work of the maker's native core (libMobileSDK) behind
 * com.ralrerix.usher.CppManager: stubs/native/MobileSDK.c hands each of CppManager's six natives
 * on to the static method of the same name here. Every answer is computed from what the caller
 * posts, with the JDK's crypto. Requests (all from app.usher.UsherCredentialClient; the answer is
 * JSON text, {"error": ...} when the params don't fit, {} for a name not answered here):
 * <ul>
 * <li>UGetTotpCode {totp_code_raw_key, totp_code_length, ntp_now_in_seconds, totp_code_duration}
 *   -> {totp_code}: RFC 6238 TOTP (HMAC-SHA1, T0 = 0, step = duration).
 * <li>UGetUsherCodeOffline {usher_code_raw_key, offline_usher_code_length, org_id, badge_id,
 *   ntp_now_in_seconds, usher_code_duration} -> {usher_code_offline}: RFC 4226 truncation of
 *   HMAC-SHA1 over counter (8 bytes, now / duration), org_id (4), badge_id (4), in that many digits.
 * <li>UGetUsherCodeQrCode {usher_code_raw_key, online_usher_code_length, org_id, badge_id,
 *   ntp_now_in_seconds, online_usher_code_as_int, usher_code_duration} -> {usher_code_qr_code}:
 *   "org_id:badge_id:" + the online code zero-padded to its length + the same truncation over
 *   counter, org_id, badge_id and the online code (4 bytes), in the online length.
 * <li>URSAConvertKeyFormat {public_key, key_format_in = key_format_windows} -> {converted_public_key}:
 *   base64 of a Windows RSA public key blob (CryptoAPI PUBLICKEYBLOB, or CNG BCRYPT_RSAPUBLIC_BLOB)
 *   to base64 of its X.509 SubjectPublicKeyInfo (DER).
 * <li>UGetCsrCertificate {device_id, app_name, device_type} -> {csr_certificate}: PEM PKCS#10
 *   request for a new RSA-2048 key, subject CN=device_id, OU=device_type, O=app_name, signed
 *   SHA256withRSA. The key stays in memory until its certificate comes back.
 * <li>UGetP12Certificate {certificate_value, certificate_name, certificate_password} ->
 *   {p12_certificate}: base64 PKCS#12 holding the last request's key and that certificate (PEM or
 *   base64 DER) under certificate_name, protected by the password, as SslHelper reads it back.
 * <li>UGenerateSignature {code, p12CertificateBase64, p12Passcode} -> {signature}: base64
 *   SHA256withRSA over the UTF-8 code, with the private key of that PKCS#12.
 * </ul>
 * The callers show neither the raw keys' encoding nor the codes' or keys' wire formats: the raw
 * keys are taken as the UTF-8 bytes of the string, and the formats above are plain choices.
 * initCppNotificationCenter gets {cache_dir, documents_dir} and answers whether it parses; nothing
 * is kept on disk. Every job ends within its post, so the async post only runs it (CppManager
 * expects no answer) and a cancel finds nothing left to stop.
 */
public final class MobileSdk {
    public static final List<String> NAMES = Arrays.asList("UGetTotpCode", "UGetUsherCodeOffline",
            "UGetUsherCodeQrCode", "URSAConvertKeyFormat", "UGetCsrCertificate", "UGetP12Certificate",
            "UGenerateSignature");
    public static final byte[] SHA256_WITH_RSA = HexFormat.of().parseHex("300d06092a864886f70d01010b0500");

    public static KeyPair pendingKey;

    public static boolean initCppNotificationCenter(String config) {
        try {
            new JSONObject(config);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean hasMainObserverInCppSide(String notificationName) {
        return NAMES.contains(notificationName);
    }

    public static String postNotificationToCppCenter(Notification notification) {
        JSONObject params = notification.getParam();
        if (params == null && notification.getParamV2() != null) {
            params = notification.getParamV2().getJSONParam();
        }
        JSONObject answer = new JSONObject();
        try {
            switch (notification.getName()) {
                case "UGetTotpCode" -> answer.put("totp_code", otp(params.getString("totp_code_raw_key"),
                        counter(params, "totp_code_duration", 8).array(), params.getInt("totp_code_length")));
                case "UGetUsherCodeOffline" -> answer.put("usher_code_offline", otp(params.getString("usher_code_raw_key"),
                        counter(params, "usher_code_duration", 16).putInt(params.getInt("org_id"))
                                .putInt(params.getInt("badge_id")).array(), params.getInt("offline_usher_code_length")));
                case "UGetUsherCodeQrCode" -> {
                    int length = params.getInt("online_usher_code_length");
                    int online = params.getInt("online_usher_code_as_int");
                    answer.put("usher_code_qr_code", params.getInt("org_id") + ":" + params.getInt("badge_id") + ":"
                            + String.format("%0" + length + "d", online) + otp(params.getString("usher_code_raw_key"),
                            counter(params, "usher_code_duration", 20).putInt(params.getInt("org_id"))
                                    .putInt(params.getInt("badge_id")).putInt(online).array(), length));
                }
                case "URSAConvertKeyFormat" -> answer.put("converted_public_key", convertPublicKey(params.getString("public_key")));
                case "UGetCsrCertificate" -> answer.put("csr_certificate", certificateRequest(params));
                case "UGetP12Certificate" -> answer.put("p12_certificate", p12Certificate(params));
                case "UGenerateSignature" -> answer.put("signature", signature(params));
                default -> { }
            }
        } catch (Exception e) {
            return "{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        return answer.toString();
    }

    public static void postNotificationToCppCenterAsync(Notification notification) {
        postNotificationToCppCenter(notification);
    }

    public static Value postNotificationToCppCenterV2(Notification notification) {
        return new Value(postNotificationToCppCenter(notification));
    }

    public static void cancelNotificationToCppCenter(Notification notification) {
    }

    public static ByteBuffer counter(JSONObject params, String duration, int size) throws JSONException {
        return ByteBuffer.allocate(size).putLong(params.getLong("ntp_now_in_seconds") / params.getInt(duration));
    }

    /** RFC 4226 dynamic truncation of HMAC-SHA1(key, message) to the given number of digits. */
    public static String otp(String rawKey, byte[] message, int digits) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(rawKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] hash = mac.doFinal(message);
        int binary = ByteBuffer.wrap(hash, hash[hash.length - 1] & 0xf, 4).getInt() & 0x7fffffff;
        return String.format("%0" + digits + "d", binary % BigInteger.TEN.pow(digits).longValue());
    }

    public static String convertPublicKey(String windowsKey) throws GeneralSecurityException {
        ByteBuffer blob = ByteBuffer.wrap(Base64.getMimeDecoder().decode(windowsKey)).order(ByteOrder.LITTLE_ENDIAN);
        BigInteger modulus;
        BigInteger exponent;
        if (blob.getInt(0) == 0x31415352) {
            // CNG: "RSA1", bit length, exponent size, modulus size, two prime sizes, then both big-endian
            int exponentSize = blob.getInt(8);
            exponent = new BigInteger(1, Arrays.copyOfRange(blob.array(), 24, 24 + exponentSize));
            modulus = new BigInteger(1, Arrays.copyOfRange(blob.array(), 24 + exponentSize, 24 + exponentSize + blob.getInt(12)));
        } else if (blob.getInt(8) == 0x31415352) {
            // CryptoAPI: 8-byte BLOBHEADER, "RSA1", bit length, exponent, then the modulus little-endian
            byte[] bytes = Arrays.copyOfRange(blob.array(), 20, 20 + blob.getInt(12) / 8);
            for (int i = 0; i < bytes.length / 2; i++) {
                byte b = bytes[i];
                bytes[i] = bytes[bytes.length - 1 - i];
                bytes[bytes.length - 1 - i] = b;
            }
            modulus = new BigInteger(1, bytes);
            exponent = BigInteger.valueOf(blob.getInt(16) & 0xffffffffL);
        } else {
            throw new GeneralSecurityException("not a Windows RSA public key blob");
        }
        return Base64.getEncoder().encodeToString(
                KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent)).getEncoded());
    }

    public static String certificateRequest(JSONObject params) throws GeneralSecurityException, JSONException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair key = generator.generateKeyPair();
        byte[] subject = der(0x30, name(3, params.getString("device_id")), name(11, params.getString("device_type")),
                name(10, params.getString("app_name")));
        byte[] info = der(0x30, new byte[] {2, 1, 0}, subject, key.getPublic().getEncoded(), new byte[] {(byte) 0xa0, 0});
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(key.getPrivate());
        signer.update(info);
        byte[] request = der(0x30, info, SHA256_WITH_RSA, der(3, new byte[] {0}, signer.sign()));
        pendingKey = key;
        return "-----BEGIN CERTIFICATE REQUEST-----\n" + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(request)
                + "\n-----END CERTIFICATE REQUEST-----\n";
    }

    /** One relative distinguished name: the attribute 2.5.4.(attribute) as a UTF8String. */
    public static byte[] name(int attribute, String value) {
        return der(0x31, der(0x30, new byte[] {6, 3, 0x55, 4, (byte) attribute}, der(0x0c, value.getBytes(StandardCharsets.UTF_8))));
    }

    public static String p12Certificate(JSONObject params) throws Exception {
        String value = params.getString("certificate_value");
        Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(
                value.contains("-----BEGIN") ? value.getBytes(StandardCharsets.US_ASCII) : Base64.getMimeDecoder().decode(value)));
        if (pendingKey == null || !Arrays.equals(pendingKey.getPublic().getEncoded(), certificate.getPublicKey().getEncoded())) {
            throw new GeneralSecurityException("the certificate is not for the key of the last request");
        }
        char[] password = params.getString("certificate_password").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry(params.getString("certificate_name"), pendingKey.getPrivate(), password, new Certificate[] {certificate});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.store(out, password);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    public static String signature(JSONObject params) throws Exception {
        char[] password = params.getString("p12Passcode").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new ByteArrayInputStream(Base64.getMimeDecoder().decode(params.getString("p12CertificateBase64"))), password);
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign((PrivateKey) store.getKey(store.aliases().nextElement(), password));
        signer.update(params.getString("code").getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }
}
