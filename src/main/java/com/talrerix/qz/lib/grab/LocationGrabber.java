package com.talrerix.qz.lib.grab;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Finds where the device is on the network: its IPv4 address.
 */
public class LocationGrabber {

    private static final LocationGrabber INSTANCE = new LocationGrabber();

    public static LocationGrabber getInstance() {
        return INSTANCE;
    }

    /**
     * The first non-loopback IPv4 address of an interface that is up, "" when there is none.
     */
    public String getAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
