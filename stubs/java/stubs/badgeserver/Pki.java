package stubs.badgeserver;

import static stubs.Asn1.der;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The badge server stand-in's certificates, standing in for the organisation's certificate
 * authority: a CA key and certificate made at start, the https certificate of "localhost" that it
 * issues, and the device certificates that "signcsr" issues for the PKCS#10 requests the app sends
 * (app.usher.CsrSigningService). Everything is plain DER built and read here with the JDK's crypto
 * (SHA256withRSA, RSA-2048), as stubs/mobilesdk/MobileSdk builds the requests.
 */
public final class Pki {
    public static final byte[] SHA256_WITH_RSA = HexFormat.of().parseHex("300d06092a864886f70d01010b0500");
    public static final byte[] COMMON_NAME = {0x55, 4, 3};
    public static final DateTimeFormatter UTC_TIME = DateTimeFormatter.ofPattern("yyMMddHHmmss'Z'");

    public final SecureRandom random = new SecureRandom();
    public final KeyPair caKey;
    public final X509Certificate caCertificate;
    public final KeyPair serverKey;
    public final X509Certificate serverCertificate;
    /** The id that meta/version and signcsr give for the root CA; the admin console may change it (a new root CA). */
    public volatile String rootCaId;

    public Pki(String hostName) throws GeneralSecurityException {
        caKey = newKey();
        byte[] caName = name("Badge server stand-in CA");
        caCertificate = certificate(caName, caName, caKey.getPublic(), 3650, true, null);
        serverKey = newKey();
        serverCertificate = certificate(caName, name(hostName), serverKey.getPublic(), 3650, false, hostName);
        rootCaId = HexFormat.of().formatHex(caCertificate.getSerialNumber().toByteArray());
    }

    public KeyPair newKey() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, random);
        return generator.generateKeyPair();
    }

    /**
     * The TLS context of the https server: its own key and chain. Device certificates are asked
     * for, not required (the app's "one_way" calls come without one); the handshake takes any,
     * and only one this CA issued names a device (issuedDevice).
     */
    public SSLContext serverContext() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        char[] password = new char[0];
        store.setKeyEntry("server", serverKey.getPrivate(), password, new Certificate[] {serverCertificate, caCertificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), new TrustManager[] {new DeviceTrustManager()}, random);
        return context;
    }

    /** Lets any client chain through the handshake; issuedDevice decides what it is worth. */
    public final class DeviceTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("this trust manager only checks devices");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[] {caCertificate};
        }
    }

    /** The device (common name) of a certificate this CA issued and that is still valid, else null. */
    public String issuedDevice(X509Certificate certificate) {
        try {
            certificate.verify(caCertificate.getPublicKey());
            certificate.checkValidity();
            return commonName(certificate);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** A signed device request: its subject's common name and the certificate issued for it. */
    public static final class Issued {
        public final String commonName;
        public final X509Certificate certificate;

        public Issued(String commonName, X509Certificate certificate) {
            this.commonName = commonName;
            this.certificate = certificate;
        }
    }

    /**
     * Checks a PEM (or base64 DER) PKCS#10 request's own signature and issues a certificate for its
     * key and subject, valid for the given days.
     */
    public Issued sign(String request, int days) throws GeneralSecurityException {
        byte[] der = fromPem(request);
        Der outer = new Der(der, 0);
        List<Der> parts = outer.children();
        Der info = parts.get(0);
        List<Der> fields = info.children();
        Der subject = fields.get(1);
        Der publicKeyInfo = fields.get(2);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKeyInfo.encoded()));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(publicKey);
        verifier.update(info.encoded());
        byte[] signature = parts.get(2).content();
        if (!verifier.verify(java.util.Arrays.copyOfRange(signature, 1, signature.length))) {
            throw new GeneralSecurityException("the request's signature does not match its key");
        }
        X509Certificate issued = certificate(name("Badge server stand-in CA"), subject.encoded(), publicKey, days, false, null);
        return new Issued(commonName(subject), issued);
    }

    /** The common name (2.5.4.3) of a DER Name, or null. */
    public static String commonName(Der name) {
        for (Der set : name.children()) {
            for (Der attribute : set.children()) {
                List<Der> pair = attribute.children();
                if (java.util.Arrays.equals(pair.get(0).content(), COMMON_NAME)) {
                    return new String(pair.get(1).content(), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /** The common name of a certificate's subject. */
    public static String commonName(X509Certificate certificate) {
        return commonName(new Der(certificate.getSubjectX500Principal().getEncoded(), 0));
    }

    public X509Certificate certificate(byte[] issuer, byte[] subject, PublicKey key, int days, boolean authority,
                                       String dnsName) throws GeneralSecurityException {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        byte[] validity = der(0x30, der(0x17, UTC_TIME.format(now.minusHours(1)).getBytes(StandardCharsets.US_ASCII)),
                der(0x17, UTC_TIME.format(now.plusDays(days)).getBytes(StandardCharsets.US_ASCII)));
        List<byte[]> extensions = new ArrayList<>();
        // basicConstraints (2.5.29.19), critical: cA true for the authority, empty otherwise
        extensions.add(der(0x30, new byte[] {6, 3, 0x55, 0x1d, 0x13}, new byte[] {1, 1, (byte) 0xff},
                der(4, authority ? new byte[] {0x30, 3, 1, 1, (byte) 0xff} : new byte[] {0x30, 0})));
        if (dnsName != null && dnsName.matches("[0-9.]+")) {
            // subjectAltName (2.5.29.17) with one iPAddress, for a server on a loopback address
            byte[] address = new byte[4];
            String[] parts = dnsName.split("\\.");
            for (int i = 0; i < 4; i++) {
                address[i] = (byte) Integer.parseInt(parts[i]);
            }
            extensions.add(der(0x30, new byte[] {6, 3, 0x55, 0x1d, 0x11}, der(4, der(0x30, der(0x87, address)))));
        } else if (dnsName != null) {
            // subjectAltName (2.5.29.17) with one dNSName, and the loopback's iPAddress, its other name here
            extensions.add(der(0x30, new byte[] {6, 3, 0x55, 0x1d, 0x11},
                    der(4, der(0x30, der(0x82, dnsName.getBytes(StandardCharsets.US_ASCII)), der(0x87, new byte[] {127, 0, 0, 1})))));
        }
        byte[] serial = der(2, new BigInteger(63, random).add(BigInteger.ONE).toByteArray());
        byte[] tbs = der(0x30, der(0xa0, new byte[] {2, 1, 2}), serial, SHA256_WITH_RSA, issuer, validity, subject,
                key.getEncoded(), der(0xa3, der(0x30, extensions.toArray(new byte[0][]))));
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(caKey.getPrivate());
        signer.update(tbs);
        byte[] certificate = der(0x30, tbs, SHA256_WITH_RSA, der(3, new byte[] {0}, signer.sign()));
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificate));
    }

    public static String toPem(X509Certificate certificate) throws GeneralSecurityException {
        return "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(certificate.getEncoded())
                + "\n-----END CERTIFICATE-----\n";
    }

    public static byte[] fromPem(String text) {
        String body = text.replaceAll("-----[A-Z ]+-----", "");
        return Base64.getMimeDecoder().decode(body.trim());
    }

    /** A Name with one common name as a UTF8String. */
    public static byte[] name(String commonName) {
        return der(0x30, der(0x31, der(0x30, new byte[] {6, 3, 0x55, 4, 3}, der(0x0c, commonName.getBytes(StandardCharsets.UTF_8)))));
    }

    /** One DER element inside a byte array: its tag, where its content starts and how long it is. */
    public static final class Der {
        public final byte[] data;
        public final int start;
        public final int tag;
        public final int contentStart;
        public final int length;

        public Der(byte[] data, int start) {
            this.data = data;
            this.start = start;
            this.tag = data[start] & 0xff;
            int first = data[start + 1] & 0xff;
            if (first < 0x80) {
                length = first;
                contentStart = start + 2;
            } else {
                int size = first & 0x7f;
                int value = 0;
                for (int i = 0; i < size; i++) {
                    value = (value << 8) | (data[start + 2 + i] & 0xff);
                }
                length = value;
                contentStart = start + 2 + size;
            }
        }

        public int end() {
            return contentStart + length;
        }

        public byte[] encoded() {
            return java.util.Arrays.copyOfRange(data, start, end());
        }

        public byte[] content() {
            return java.util.Arrays.copyOfRange(data, contentStart, end());
        }

        public List<Der> children() {
            List<Der> children = new ArrayList<>();
            for (int position = contentStart; position < end(); ) {
                Der child = new Der(data, position);
                children.add(child);
                position = child.end();
            }
            return children;
        }
    }
}
