/*
 * API call that sends a module install request to the bound service and reports the outcome
 * through a callback that wraps this task.
 */
package obfuscated;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

final class ModuleInstallTask extends TaskApiCallBase {
    @Override // obfuscated.TaskApiCallBase
    public final ApiResult toResult(Status status) {
        // The Status is passed through unchanged as the result.
        return status;
    }

    @Override // obfuscated.TaskApiCallBase
    public final void sendRequest(ClientApi.BoundClient boundClient) {
        ModuleInstallServiceClient client = (ModuleInstallServiceClient) boundClient;
        RemoteServiceProxy proxy = (ModuleInstallServiceStub) client.getService();
        ModuleInstallResultCallback callback = new ModuleInstallResultCallback(this);
        // The parcel carries the callback binder first and then the request argument. The remote
        // side must read them in that order for transaction code 102.
        Parcel beginRpc = proxy.obtainData();
        int i = ParcelCodec.FLAGS;
        beginRpc.writeStrongBinder(callback);
        ParcelCodec.writeTypedObject(beginRpc, client.requestArgument);
        proxy.transact(beginRpc, 102);
    }

    public ModuleInstallTask(com.google.android.gms.common.api.internal.K k) {
        super(k);
    }
}
