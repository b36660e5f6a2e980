/*
 * Client configuration for the Google Play services module install binder service. It supplies the
 * service descriptor, the start action, a minimum services APK version and a feature list, and it
 * wraps an IBinder in a service proxy. Connection handling comes from GmsClientBase; this class
 * only provides these values.
 */
package obfuscated;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ModuleInstallClient extends GmsClientBase {
    @Override // obfuscated.GmsClientBase
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override // obfuscated.GmsClientBase
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        // queryLocalInterface returns a local object when the service is in the same process. That
        // object is reused if it already has the proxy type; otherwise a new proxy wraps the
        // binder under the same descriptor.
        return queryLocalInterface instanceof ModuleInstallServiceProxy ? (ModuleInstallServiceProxy) queryLocalInterface : new ModuleInstallServiceProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    }

    @Override // obfuscated.GmsClientBase
    public final ApiFeature[] getFeatures() {
        return ModuleInstallFeatures.ALL;
    }

    @Override // obfuscated.GmsClientBase
    public final String getServiceDescriptor() {
        // Must stay identical to the descriptor used in asInterface, because both the local lookup
        // and the proxy key on it.
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override // obfuscated.GmsClientBase
    public final String getStartServiceAction() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override // obfuscated.GmsClientBase
    public final boolean isAutoStart() {
        return true;
    }

    /**
     * All arguments are passed unchanged to the base class.
     */
    public ModuleInstallClient(Context context, Looper looper, int i, ClientConfig clientConfig, ConnectionCallback connectionCallback, ConnectionFailureListener connectionFailureListener) {
        super(context, looper, i, clientConfig, connectionCallback, connectionFailureListener);
    }
}
