/*
 * Client for a remote work account service. It gives the start action and service descriptor used
 * to bind, a minimum version and one feature, and turns the returned binder into an interface.
 * createInterface prefers a same-process implementation and otherwise wraps the binder in a proxy
 * keyed by the same descriptor.
 */
package obfuscated;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class WorkAccountClient extends GmsClientBase {

    @Override
    public final int getMinVersion() {
        return 12451000;
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.auth.account.workaccount.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.account.IWorkAccountService";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final ApiFeature[] getFeatures() {
        return new ApiFeature[]{WorkAccountFeatures.ACCOUNT_FEATURE};
    }

    @Override
    public final IInterface createInterface(IBinder iBinder) {
        int stubMarker = AccountStubLoader.MARKER;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.account.IWorkAccountService");
        // queryLocalInterface finds an object only when the service lives in this process;
        // otherwise calls go through the proxy.
        return localInterface instanceof WorkAccountBinderInterface ? (WorkAccountBinderInterface) localInterface : new ServiceBinderProxy(iBinder, "com.google.android.gms.auth.account.IWorkAccountService");
    }

    /**
     * Every argument goes unchanged to the base client.
     */
    public WorkAccountClient(Context context, Looper looper, int i, ClientConfig config, ClientCallbacks callbacks, ClientListener listener) {
        super(context, looper, i, config, callbacks, listener);
    }
}
