/*
 * Tracks one bound service that several client ServiceConnections share, and passes each connect
 * and disconnect callback on to all of them. bind starts the binding through the manager's
 * tracker, with the StrictMode VM policy relaxed on API 31 and above. It also posts a delayed
 * handler message (what 1, object bindingOptions) as a timeout, which either callback cancels.
 * state is 3 while binding, 1 once connected, and 2 when unbound or disconnected. The callbacks
 * change the shared fields only while holding the manager's lock.
 */
package obfuscated;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

final class BindingConnection implements ServiceConnection, BindingCallback {
    public final ConnectionManager manager;
    public final BindingOptions bindingOptions;
    /**
     * Its values are the client ServiceConnections, and every connect or disconnect callback is
     * passed on to each of them.
     */
    public final HashMap connections;
    /**
     * Starts at 2, the not-connected value that a failed bind and onServiceDisconnected also set.
     */
    public int state = 2;
    public ComponentName componentName;
    public boolean isBound;
    public IBinder binder;

    public BindingConnection(ConnectionManager connectionManager, BindingOptions bindingOptions) {
        this.manager = connectionManager;
        this.bindingOptions = bindingOptions;
        this.connections = new HashMap();
    }

    public final void bind(String str, Executor executor) {
        this.state = 3;
        // The current policy is captured so that the finally block restores it, whether the bind
        // succeeds, fails or throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            // permitUnsafeIntentLaunch keeps StrictMode from flagging the launch of the intent
            // built by intentFor during this bind.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ServiceBindTracker tracker = this.manager.tracker;
            Context context = this.manager.context;
            // This object is passed as the ServiceConnection, so the service callbacks arrive back
            // here.
            this.isBound = tracker.bind(context, str, this.bindingOptions.intentFor(context), this, 4225, executor);
            if (this.isBound) {
                Message obtainMessage = this.manager.handler.obtainMessage(1, this.bindingOptions);
                // If no callback arrives within manager.timeout, the handler gets what 1 with
                // bindingOptions as its object; both callbacks remove that exact message.
                this.manager.handler.sendMessageDelayed(obtainMessage, this.manager.timeout);
                return;
            }
            // On failure the state goes back to 2 and an unbind is still attempted; any
            // IllegalArgumentException from it is ignored.
            this.state = 2;
            try {
                this.manager.tracker.unbind(this.manager.context, this);
            } catch (IllegalArgumentException ignored) {
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled as a disconnect: the binder is cleared, the clients are told,
        // and the state becomes 2.
        onServiceDisconnected(componentName);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.manager.lock) {
            // The timeout is removed first, so a connection that arrives late is not also handled
            // as timed out.
            this.manager.handler.removeMessages(1, this.bindingOptions);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            // The state becomes 1 only after every client has been notified.
            this.state = 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.bindingOptions);
            // The binder is cleared, but the component name is kept up to date even on disconnect.
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
