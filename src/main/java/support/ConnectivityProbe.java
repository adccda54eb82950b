package support;

import java.net.InetAddress;

/**
 * Last-resort internet check of d_2.isSupported, run on its own thread because a host-name lookup
 * may not run on the main thread. It resolves a well-known host name and writes into result[0]
 * whether that worked; the caller joins the thread and then reads the slot.
 */
public final class ConnectivityProbe implements Runnable {
    public final boolean[] result;
    public final int kind;

    public ConnectivityProbe(boolean[] result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            InetAddress address = InetAddress.getByName("google.com");
            this.result[0] = !address.getHostAddress().isEmpty();
        } catch (Exception e) {
            this.result[0] = false;
        }
    }
}
