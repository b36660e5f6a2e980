/*
 * Pairs a binder with its interface descriptor, passing both to the binder base class it extends.
 */
package obfuscated;

import android.os.IBinder;
import android.os.IInterface;

public final class InterfaceProxy extends BinderInterfaceBase implements IInterface {
    public InterfaceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
