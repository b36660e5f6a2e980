/*
 * Android ServiceConnection that logs each connect and disconnect. It does not act on the callback
 * directly; it posts a task to the owner's handler. The owner's handling therefore runs on that
 * handler's thread, in the order the callbacks arrived.
 */
package obfuscated;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceBinderConnection implements ServiceConnection {
    public final ServiceConnectionManager owner;

    public ServiceBinderConnection(ServiceConnectionManager owner) {
        this.owner = owner;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        this.owner.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name);
        // The task keeps both this connection and the binder, so the owner can reach the connected
        // service interface when the task runs.
        ConnectedTask connectedTask = new ConnectedTask(this, binder);
        this.owner.getHandler().post(connectedTask);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        this.owner.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        // The disconnect task gets only this connection, because no binder is passed on
        // disconnection.
        DisconnectedTask disconnectedTask = new DisconnectedTask(this);
        this.owner.getHandler().post(disconnectedTask);
    }
}
