/*
 * BinderInterface that hands an IBinder and a string to IntentResultBase's constructor.
 */
package obfuscated;

import android.os.IBinder;

public final class ServiceBinderProxy extends IntentResultBase implements BinderInterface {
    public ServiceBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
