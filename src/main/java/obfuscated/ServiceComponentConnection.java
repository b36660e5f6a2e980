/*
 * Passes a ServiceHost and a ComponentName straight to the ComponentHandle constructor and adds
 * nothing.
 */
package obfuscated;

import android.content.ComponentName;

class ServiceComponentConnection extends ComponentHandle {
    public ServiceComponentConnection(ServiceHost intent, ComponentName componentName) {
        super(intent, componentName);
    }
}
