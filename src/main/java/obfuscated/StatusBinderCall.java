/*
 * Task API call that sends a binder transaction carrying a status callback, and turns failures
 * into a StatusResult.
 */
package obfuscated;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

final class StatusBinderCall extends TaskApiCallBase {
    protected StatusBinderCall() {
        super(null);
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        return new StatusResult(null, status);
    }

    @Override
    public final void execute(ApiClients.Client client) {
        RemoteService service = (RemoteService) ((ServiceClient) client).getService();
        StatusCallbackStub callback = new StatusCallbackStub(this);
        Parcel data = service.obtainData();
        int loaded = BinderParcels.LOADED;
        // Parcel data is read back in write order, so the callback binder must stay ahead of the
        // int 0 before transaction 101 is sent.
        data.writeStrongBinder(callback);
        data.writeInt(0);
        service.sendTransaction(data, 101);
    }
}
