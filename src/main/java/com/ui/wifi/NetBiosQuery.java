/*
 * Asks one host for its name table over UDP and pulls a MAC and a name from the reply. query sends
 * a fixed 50-byte request to port 137 of the address and waits up to two seconds for one datagram
 * in the 1024-byte buffer. parseMac and the name-slot checks then read that buffer. Any failure, a
 * timeout included, gives null, and the socket is closed in every case. The socket and buffer are
 * instance fields shared by query and closeSocket, so an instance serves one query at a time.
 */
package com.ui.wifi;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class NetBiosQuery {
    private int port = 137;
    private String address;
    /**
     * Reused for the reply. Its 1024 bytes bound every offset parseMac and the name checks can
     * reach.
     */
    private byte[] buffer = new byte[1024];
    private DatagramSocket socket = null;

    public class NameInfo {
        public String ip;
        public String name;
        public String mac;

        @Override
        public final String toString() {
            return String.format("ip:%s, mac:%s, name:%s", ip, mac, name);
        }
    }


    public NetBiosQuery(String ip) {
        this.address = ip;
    }

    /**
     * Example: a count of 3 at byte 56 gives start 110, so bytes 111 to 116 become the six octets.
     * A start that runs past the buffer throws, and query turns that into null.
     */
    private final String parseMac(byte[] buffer) throws Exception {
        //byte 56 holds the number of names; each name entry takes 18 bytes,
        //the mac address follows the last entry
        int start = 56 + buffer[56] * 18;
        StringBuffer mac = new StringBuffer(17);
        for (int t = 1; t < 7; t++) {
            String b = Integer.toHexString(buffer[start + t] & 0xff);//& 0xff reads the byte as unsigned
            // A single hex digit gets a leading zero, so 0x0a prints as 0a and every octet is two
            // characters, 17 in all with the colons.
            if (b.length() < 2) {
                mac.append(0);
            }
            mac.append(b);
            if (t < 6) {
                mac.append(':');
            }
        }
        return mac.toString();
    }

    /**
     * Runs from query's finally. If the socket was never created, the resulting exception is
     * caught here, printed and ignored.
     */
    private final void closeSocket() {
        try {
            socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final NameInfo query() {
        try {
            //prepare the envelope
            byte message[] = new byte[50];
            message[0] = 0x00;
            message[1] = 0x00;
            message[2] = 0x00;
            message[3] = 0x10;
            message[4] = 0x00;
            message[5] = 0x01;
            message[6] = 0x00;
            message[7] = 0x00;
            message[8] = 0x00;
            message[9] = 0x00;
            message[10] = 0x00;
            message[11] = 0x00;
            message[12] = 0x20;
            message[13] = 0x43;
            message[14] = 0x4b;
            for (int t = 15; t < 45; t++) {
                message[t] = 0x41;
            }
            message[45] = 0x00;
            message[46] = 0x00;
            message[47] = 0x21;
            message[48] = 0x00;
            message[49] = 0x01;
            socket = new DatagramSocket();
            //bind the envelope to a packet
            DatagramPacket packet = new DatagramPacket(message, message.length, InetAddress.getByName(address), port);
            // Set before receive is reached. Without it, a silent host would block this thread
            // indefinitely instead of ending in a timeout after 2000 ms.
            socket.setSoTimeout(2000);
            socket.send(packet);

            DatagramPacket p1 = new DatagramPacket(buffer, buffer.length);

            socket.receive(p1);

            NameInfo ret = new NameInfo();
            ret.ip = address;
            ret.mac = parseMac(p1.getData());
            // getData returns the whole 1024-byte buffer, not only the received bytes, so the
            // length tests below compare against 1024.
            byte[] response  = p1.getData();
            // Tries the 16-byte name slots at 57, 75 and 93, which are 18 bytes apart. It takes
            // the first slot whose following byte (73, 91 or 109) has its top bit clear, and falls
            // back to the first slot if none does.
            if (response.length > 74 && (response[73] & 0x80) == 0) {
                // trim strips the trailing spaces and control characters that fill out the 16
                // bytes.
                ret.name = new String(response, 57, 16, "GB2312").trim();
            } else if (response.length > 92 && (response[91] & 0x80) == 0) {
                ret.name = new String(response, 75, 16, "GB2312").trim();
            } else if (response.length > 110 && (response[109] & 0x80) == 0) {
                ret.name = new String(response, 93, 16, "GB2312").trim();
            } else {
                ret.name = new String(response, 57, 16, "GB2312").trim();
            }
            return ret;
        } catch (Exception ex) {
        } finally {
            closeSocket();
        }

        // Reached only through the catch, after a timeout, a send failure or a parse error.
        return null;
    }
}
