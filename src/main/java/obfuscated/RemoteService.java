/*
 * Declares a package-private IInterface with two nested implementations: one extends Binder and
 * also overrides onTransact, and a plain class implements only asBinder.
 */
package obfuscated;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

interface RemoteService extends IInterface {

    class RemoteServiceStub extends Binder implements RemoteService {

        @Override
        public final IBinder asBinder() {
            throw null;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            throw null;
        }
    }

    class RemoteServiceProxy implements RemoteService {

        @Override
        public final IBinder asBinder() {
            throw null;
        }
    }
}
