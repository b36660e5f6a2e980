/*
 * Keeps a ConnectionHandle and an Android ComponentName together in two final public fields.
 */
package obfuscated;

import android.content.ComponentName;

public class ComponentHandle {
    public final ConnectionHandle handle;
    public final ComponentName component;

    public ComponentHandle(ConnectionHandle handle, ComponentName component) {
        this.handle = handle;
        this.component = component;
    }
}
