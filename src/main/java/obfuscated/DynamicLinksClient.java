/*
 * Connects to the Firebase Dynamic Links service through the GMS client base class. It names the
 * service descriptor and start action, marks the service as required and states a minimum services
 * APK version. It also turns the binder it gets into a service interface.
 */
package obfuscated;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class DynamicLinksClient extends GmsClientBase<DynamicLinksService> {
    public DynamicLinksClient(Context context, Looper looper, int i, ClientConfig clientConfig, ConnectedCallback connectedCallback, FailedConnectionListener failedConnectionListener) {
        super(context, looper, i, clientConfig, connectedCallback, failedConnectionListener);
    }

    @Override // obfuscated.GmsClientBase
    public final int getMinApkVersion() {
        // Minimum services APK version this client asks for.
        return 12451000;
    }

    @Override // obfuscated.GmsClientBase
    public final boolean requiresService() {
        return true;
    }

    @Override // obfuscated.GmsClientBase
    public final IInterface createServiceInterface(IBinder iBinder) {
        int transactionCode = DynamicLinksService.Stub.transactionCode;
        // A null binder gives null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process returns its local object, which is used directly if it
        // implements DynamicLinksService. Otherwise a Stub.Proxy wraps the binder so that calls go
        // across processes.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
        if (queryLocalInterface != null && queryLocalInterface instanceof DynamicLinksService) {
            return (DynamicLinksService) queryLocalInterface;
        }
        DynamicLinksService.Stub.Proxy proxy = new DynamicLinksService.Stub.Proxy();
        proxy.remote = iBinder;
        return proxy;
    }

    @Override // obfuscated.GmsClientBase
    public final String getServiceDescriptor() {
        // Must match the descriptor passed to queryLocalInterface above.
        return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }

    @Override // obfuscated.GmsClientBase
    public final String getStartServiceAction() {
        return "com.google.firebase.dynamiclinks.service.START";
    }
}
