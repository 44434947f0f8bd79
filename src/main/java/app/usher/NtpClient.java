/*
 * Sends one SNTP request over UDP, rejects replies whose header or timing fails a check, and turns
 * the four exchange timestamps into a corrected time. requestTime writes the packet with
 * writeTimeStamp and parses the reply from the same buffer with read and readTimeStamp. Only after
 * every check passes does it store the time, with its matching elapsedRealtime reading, in the two
 * public fields. A failed request leaves those fields as they were, which is zero before any
 * success.
 */
package app.usher;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * A simple SNTP client (RFC 4330). After a successful {@link #requestTime} the NTP time and the
 * device uptime at the moment it was taken are cached, so the current time can be derived from
 * {@link SystemClock#elapsedRealtime()}.
 */
public class NtpClient {
    public static final float ROOT_DELAY_MAX = 100f;
    public static final float ROOT_DISPERSION_MAX = 100f;

    static final int NTP_PORT = 123;
    static final int NTP_PACKET_SIZE = 48;
    static final int NTP_MODE_CLIENT = 3;
    static final int NTP_VERSION = 3;
    static final int NTP_MODE_SERVER = 4;
    static final int NTP_MODE_BROADCAST = 5;
    /**
     * Byte offsets in the 48-byte packet. Each timestamp takes eight bytes: 32 bits of seconds,
     * then 32 of fraction.
     */
    static final int INDEX_VERSION = 0;
    static final int INDEX_ROOT_DELAY = 4;
    static final int INDEX_ROOT_DISPERSION = 8;
    static final int INDEX_ORIGINATE_TIME = 24;
    static final int INDEX_RECEIVE_TIME = 32;
    static final int INDEX_TRANSMIT_TIME = 40;
    /**
     * Seconds from 1900-01-01 (NTP epoch) to 1970-01-01 (Java epoch).
     */
    static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    public long cachedNtpTime;
    public long cachedDeviceUptime;

    /**
     * Asks ntpHost for the time. Throws IOException when the host cannot be reached or its answer
     * fails a sanity check (mode, stratum, root delay or dispersion, response delay).
     */
    public long[] requestTime(String ntpHost, float rootDelayMax, float rootDispersionMax,
                              int serverResponseDelayMax, int timeoutInMillis) throws IOException {
        DatagramSocket socket = null;
        try {
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            InetAddress address = InetAddress.getByName(ntpHost);
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
            // The first byte is 3 | (3 << 3) = 27: mode 3 (client) in the low three bits, version
            // 3 in the next three, and leap indicator 0.
            buffer[INDEX_VERSION] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, INDEX_TRANSMIT_TIME, requestTime);

            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutInMillis);
            socket.send(request);

            // The reply lands in the request's buffer, so every later read sees the server's
            // bytes; the originate time is the server's echo of the transmit stamp written above.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();

            long originateTime = readTimeStamp(buffer, INDEX_ORIGINATE_TIME);
            long receiveTime = readTimeStamp(buffer, INDEX_RECEIVE_TIME);
            long transmitTime = readTimeStamp(buffer, INDEX_TRANSMIT_TIME);
            // Request wall time plus monotonic elapsed time, so a wall-clock change during the
            // round trip does not shift it.
            long responseTime = requestTime + (responseTicks - requestTicks);

            int mode = buffer[0] & 0x7;
            if (mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST) {
                throw new IOException("untrusted mode value for NTP response: " + mode);
            }
            int stratum = buffer[1] & 0xff;
            if (stratum < 1 || stratum > 15) {
                throw new IOException("untrusted stratum value for NTP response: " + stratum);
            }
            // Leap indicator 3, in the top two bits, marks a server whose clock is not
            // synchronized.
            int leap = (buffer[0] >> 6) & 0x3;
            if (leap == 3) {
                throw new IOException("unsynchronized NTP server");
            }
            double rootDelay = doubleMillis(read(buffer, INDEX_ROOT_DELAY));
            if (rootDelay > rootDelayMax) {
                throw new IOException("NTP root delay " + rootDelay + " exceeds " + rootDelayMax);
            }
            double rootDispersion = doubleMillis(read(buffer, INDEX_ROOT_DISPERSION));
            if (rootDispersion > rootDispersionMax) {
                throw new IOException("NTP root dispersion " + rootDispersion + " exceeds " + rootDispersionMax);
            }
            // Round trip minus the server's processing time. For example, originate 1000, receive
            // 1600, transmit 1610 and response 1030 give 30 - 10 = 20 ms; a delay at or above the
            // limit is rejected.
            long delay = (responseTime - originateTime) - (transmitTime - receiveTime);
            if (delay >= serverResponseDelayMax) {
                throw new IOException("NTP response delay " + delay + " exceeds " + serverResponseDelayMax);
            }
            // With the same numbers, ((1600 - 1000) + (1610 - 1030)) / 2 = 590, so the stored time
            // is 1030 + 590 = 1620.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            // Rejects replies whose echoed originate stamp lies 10 seconds or more from the clock
            // now.
            long timeElapsedSinceRequest = Math.abs(originateTime - System.currentTimeMillis());
            if (timeElapsedSinceRequest >= 10000) {
                throw new IOException("request was sent more than 10 seconds ago " + timeElapsedSinceRequest);
            }

            cachedNtpTime = responseTime + clockOffset;
            cachedDeviceUptime = responseTicks;
            return new long[]{cachedNtpTime, cachedDeviceUptime};
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    public long getCachedNtpTime() {
        return cachedNtpTime;
    }

    private long read(byte[] buffer, int offset) {
        // Masking with 0xff keeps each byte unsigned, so 0x80 0x00 0x00 0x00 gives 2147483648
        // rather than a negative value.
        long b0 = buffer[offset] & 0xff;
        long b1 = buffer[offset + 1] & 0xff;
        long b2 = buffer[offset + 2] & 0xff;
        long b3 = buffer[offset + 3] & 0xff;
        return (b0 << 24) + (b1 << 16) + (b2 << 8) + b3;
    }

    private long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read(buffer, offset);
        long fraction = read(buffer, offset + 4);
        // The fraction counts units of 2^-32 seconds, so 0x80000000 becomes 2147483648 * 1000 /
        // 4294967296 = 500 ms.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private void writeTimeStamp(byte[] buffer, int offset, long time) {
        // Inverse of readTimeStamp: 1500 ms gives 1 second plus the NTP epoch offset, and a
        // fraction of 500 * 2^32 / 1000 = 0x80000000, written big-endian.
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds);
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // The last fraction byte takes a random value rather than the low byte of the computed
        // fraction.
        buffer[offset] = (byte) (Math.random() * 255.0);
    }

    /**
     * Root delay and dispersion are 16.16 fixed-point seconds; this gives milliseconds.
     */
    private double doubleMillis(long fix) {
        // One second, 0x00010000 in 16.16 form, is 65536 / 65.536 = 1000 ms.
        return fix / 65.536D;
    }
}
