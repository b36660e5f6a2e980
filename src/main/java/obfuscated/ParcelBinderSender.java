/*
 * Action that sends a callback binder to the client's remote service. It wraps the result holder
 * in a TaskBinderCallback, writes that binder into a new parcel and sends the parcel with code 3.
 */
package obfuscated;

import android.os.Parcel;

public final class ParcelBinderSender implements ActionHandler {

    @Override
    public final void dispatch(ApiTypes.Client apiClient, TaskResultHolder callback) {
        // apiClient must be a ServiceClient, or this cast throws ClassCastException.
        BaseServiceClient client = (ServiceClient) apiClient;
        TaskBinderCallback binderCallback = new TaskBinderCallback(callback);

        BaseBinderProxy service = (ServiceProxy) client.getService();
        Parcel parcel = BaseBinderProxy.obtainData();
        // Touches the codec class before the binder is written.
        int marker = ParcelCodec.INIT_MARKER;
        parcel.writeStrongBinder(binderCallback);
        service.sendTransaction(parcel, 3);
    }
}
