/*
 * Sends its request to a remote service in a single binder transaction, and uses the given status
 * itself as the result.
 */
package obfuscated;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

final class BinderResultCallback extends TaskApiCallBase {
    @Override
    public final ApiResult b(Status status) {
        return status;
    }

    @Override
    public final void i(ServiceApi.BaseClient request) {
        BinderRequest request2 = (BinderRequest) request;
        ServiceInterface binder = (ServiceImpl) request2.getService();
        StatusCallbackStub callbackStub = new StatusCallbackStub(this);
        Parcel parcel = binder.obtainParcel();
        int n = ParcelHelper.version;
        // The callback stub goes into the parcel before the request payload, and the parcel is
        // then sent with code 103, so the receiving side has to read the two in this order.
        parcel.writeStrongBinder(callbackStub);
        ParcelHelper.writeRequest(parcel, request2.payload);
        binder.transact(parcel, 103);
    }

    public BinderResultCallback(com.google.android.gms.common.api.internal.K apiClient) {
        super(apiClient);
    }
}
