/*
 * Handles the two message kinds a service-binding supervisor posts to itself. Both are keyed by
 * the BindingOptions in message.obj and run while holding the lock on the supervisor's
 * connectionMap. Kind 0 drops an idle entry: if it has no connections left, it first unbinds when
 * still bound, which also removes any pending kind 1 message for the same options, then removes
 * the entry. Kind 1 is a bind timeout: if the entry is still in state 3, it logs the timeout and
 * reports a disconnect for the stored component name, or for one built from the package name with
 * class unknown. Any other what value returns false, so the Handler's own handleMessage runs.
 */
package obfuscated;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class SupervisorHandler implements Handler.Callback {
    public final ClientSupervisor supervisor;

    public SupervisorHandler(ClientSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            synchronized (this.supervisor.connectionMap) {
                BindingOptions options = (BindingOptions) message.obj;
                BindingConnection bindingConnection = (BindingConnection) this.supervisor.connectionMap.get(options);
                if (bindingConnection != null && bindingConnection.connections.isEmpty()) {
                    if (bindingConnection.isBound) {
                        BindingOptions bindingOptions = bindingConnection.bindingOptions;
                        bindingConnection.manager.handler.removeMessages(1, bindingOptions);
                        ClientSupervisor manager = bindingConnection.manager;
                        manager.tracker.unbind(manager.context, bindingConnection);
                        bindingConnection.isBound = false;
                        bindingConnection.state = 2;
                    }
                    this.supervisor.connectionMap.remove(options);
                }
            }
            return true;
        }
        if (i != 1) {
            return false;
        }
        synchronized (this.supervisor.connectionMap) {
            BindingOptions options2 = (BindingOptions) message.obj;
            BindingConnection bindingConnection2 = (BindingConnection) this.supervisor.connectionMap.get(options2);
            if (bindingConnection2 != null && bindingConnection2.state == 3) {
                Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(options2)), new Exception());
                ComponentName componentName = bindingConnection2.componentName;
                if (componentName == null) {
                    options2.getClass();
                    componentName = null;
                }
                if (componentName == null) {
                    String str = options2.packageName;
                    ArgumentChecks.notNull(str);
                    componentName = new ComponentName(str, "unknown");
                }
                bindingConnection2.onServiceDisconnected(componentName);
            }
        }
        return true;
    }
}
