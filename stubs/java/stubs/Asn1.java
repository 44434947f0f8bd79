// Part of the stand-ins (stubs/native's MobileSdk and stubs/java/stubs/badgeserver): the DER
// encoding of ASN.1 that certificate requests and certificates are written in.
package stubs;

import java.io.ByteArrayOutputStream;

public final class Asn1 {
    private Asn1() {
    }

    /** One DER element: the tag, the length, then the parts one after another. */
    public static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            content.writeBytes(part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = content.size();
        if (length < 0x80) {
            out.write(length);
        } else {
            int size = (39 - Integer.numberOfLeadingZeros(length)) / 8;
            out.write(0x80 | size);
            for (int i = size - 1; i >= 0; i--) {
                out.write(length >> (8 * i));
            }
        }
        out.writeBytes(content.toByteArray());
        return out.toByteArray();
    }
}
