/*
 * Sends a one-way request to a remote service: dispatch wraps the caller's TaskCompletionSource in
 * a ResultStub binder, writes it into a parcel from the service and sends transaction code 2.
 */
package obfuscated;

import android.os.Parcel;

public final class CallbackParcelWriter implements ActionHandler {
    public final void dispatch(ServiceApi.Client client, TaskCompletionSource taskSource) {
        BaseServiceClient serviceClient = (ServiceBinder) client;
        ResultStub callback = new ResultStub(taskSource);
        BaseServiceProxy service = (ServiceProxyImpl) serviceClient.getService();
        Parcel parcel = service.obtainParcel();
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // The callback binder goes in first and the int after it, and the receiving side must read
        // them in this same order.
        parcel.writeStrongBinder(callback);
        parcel.writeInt(0);
        service.transact(parcel, 2);
    }
}
