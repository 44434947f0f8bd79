package stubs.ntp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * Stands in for the NTP pool that app.usher.NtpTimeVerifier asks (app.usher.NtpClient, SNTP, RFC
 * 4330): a time server on the loopback address, UDP port 123, answering each client request with
 * its own clock moved by a given offset (the device's clock is that far behind the true time).
 * The host points the pool's names at the loopback address (stubs/ntp/hosts, Java's
 * jdk.net.hosts.file). Binding port 123 needs root.
 */
public final class NtpServer implements AutoCloseable {
    /** Seconds from 1900-01-01 (the NTP epoch) to 1970-01-01. */
    static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    public final DatagramSocket socket;
    public final long offsetMillis;
    public final Thread thread;
    /** The requests answered. */
    public volatile int answered;
    /**
     * Whether its clock is synchronised; one that is not answers with the alarm a server gives
     * before it is (leap indicator 3, stratum 0), which a client doesn't take as a time.
     */
    public volatile boolean synchronised = true;

    public NtpServer(int port, long offsetMillis) throws SocketException {
        this.offsetMillis = offsetMillis;
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        thread = new Thread(this::serve, "ntp-server");
        thread.setDaemon(true);
        thread.start();
    }

    public void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            DatagramPacket request = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(request);
                long received = System.currentTimeMillis() + offsetMillis;
                int mode = buffer[0] & 0x7;
                if (request.getLength() < 48 || mode != 3) {
                    continue; // only client requests are answered
                }
                // the client's transmit time comes back as the originate time
                System.arraycopy(buffer, 40, buffer, 24, 8);
                // leap indicator (0: no warning, 3: not synchronised), the client's version, server mode
                buffer[0] = (byte) ((synchronised ? 0 : 0xc0) | (buffer[0] & 0x38) | 4);
                buffer[1] = (byte) (synchronised ? 2 : 0); // stratum: synchronised to a primary server, or unknown
                buffer[2] = 6; // poll interval
                buffer[3] = (byte) -20; // precision
                write(buffer, 4, 0x00000100L); // root delay, 16.16 seconds
                write(buffer, 8, 0x00000100L); // root dispersion
                System.arraycopy("LOCL".getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, buffer, 12, 4);
                writeTimeStamp(buffer, 16, received);
                writeTimeStamp(buffer, 32, received);
                writeTimeStamp(buffer, 40, System.currentTimeMillis() + offsetMillis);
                socket.send(new DatagramPacket(buffer, 48, request.getSocketAddress()));
                answered++;
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    System.out.println("ntp server: " + e);
                }
            }
        }
    }

    static void write(byte[] buffer, int offset, long value) {
        buffer[offset] = (byte) (value >> 24);
        buffer[offset + 1] = (byte) (value >> 16);
        buffer[offset + 2] = (byte) (value >> 8);
        buffer[offset + 3] = (byte) value;
    }

    static void writeTimeStamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000L;
        write(buffer, offset, seconds + OFFSET_1900_TO_1970);
        write(buffer, offset + 4, (millis - seconds * 1000L) * 0x100000000L / 1000L);
    }

    @Override
    public void close() throws InterruptedException {
        socket.close();
        thread.join();
    }

    /** Runs the stand-in alone: java stubs.ntp.NtpServer [OFFSET_MINUTES] (port 123 of 127.0.0.1). */
    public static void main(String[] args) throws Exception {
        long minutes = args.length > 0 ? Long.parseLong(args[0]) : 0L;
        NtpServer server = new NtpServer(123, minutes * 60000L);
        System.out.println("NTP stand-in on 127.0.0.1:123, " + minutes + " minutes ahead of this clock");
        server.thread.join();
    }
}
