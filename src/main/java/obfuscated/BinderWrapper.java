/*
 * Holds a remote binder and hands it back from asBinder, so the wrapper can stand in as an
 * IInterface.
 */
package obfuscated;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper implements IInterface {
    public final IBinder remote;

    public BinderWrapper(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
