/*
 * Adds one listener to, or removes it from, the network monitor for the application context,
 * always while holding the monitor's lock. Registering adds the listener and asks the monitor to
 * register. Unregistering removes the listener; if the monitor is registered and has no listeners
 * left, it also unregisters the system network callback and clears the registered flag. onDestroy
 * does nothing.
 */
package obfuscated;

import android.content.Context;
import android.net.ConnectivityManager;

final class NetworkCallbackRegistration implements NetworkRegistration {
    public final Context context;
    public final Listener listener;

    public NetworkCallbackRegistration(Context context, Listener listener) {
        // Only the application context is kept, so a shorter-lived context that is passed in is
        // not retained.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void unregister() {
        NetworkMonitor monitor = NetworkMonitor.getInstance(this.context);
        Listener listener = this.listener;
        synchronized (monitor) {
            monitor.listeners.remove(listener);
            if (monitor.registered && monitor.listeners.isEmpty()) {
                NetworkMonitor.NetworkCallbackHolder holder = monitor.holder;
                ((ConnectivityManager) holder.connectivityRef.get()).unregisterNetworkCallback(holder.networkCallback);
                monitor.registered = false;
            }
        }
    }

    @Override
    public final void register() {
        NetworkMonitor monitor = NetworkMonitor.getInstance(this.context);
        Listener listener = this.listener;
        synchronized (monitor) {
            monitor.listeners.add(listener);
            monitor.register();
        }
    }
}
