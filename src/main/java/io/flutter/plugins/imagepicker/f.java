/*
 * Maps a network's transport capabilities to short names. The static c() walks two parallel
 * tables, so names come out in table order, not in the order the transports were added. For
 * example, a network with VPN added before Wi-Fi still yields wifi, then vpn.
 */
package io.flutter.plugins.imagepicker;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

public class f {
    /**
     * Parallel to NAMES: index i in each table describes the same transport, so both tables must
     * keep the same length and order.
     */
    private static final int[] TRANSPORTS = {NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET, NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_BLUETOOTH};
    private static final String[] NAMES = {"wifi", "mobile", "ethernet", "vpn", "bluetooth"};

    public final ConnectivityManager N;

    public f(ConnectivityManager N) {
        this.N = N;
    }

    /** One name for each transport the network has, or "none" when it has none of them. */
    public static ArrayList<String> c(NetworkCapabilities capabilities) {
        ArrayList<String> types = new ArrayList<>();
        // Null capabilities skip the loop entirely, so they give the same single "none" list as a
        // network that has none of the listed transports.
        for (int i = 0; capabilities != null && i < TRANSPORTS.length; i++) {
            if (capabilities.hasTransport(TRANSPORTS[i])) {
                types.add(NAMES[i]);
            }
        }
        if (types.isEmpty()) {
            types.add("none");
        }
        return types;
    }
}
