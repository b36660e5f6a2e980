/*
 * Sends one binder transaction with code 1 to the request's service. The parcel carries a result
 * stub that wraps the task source, followed by an int 0.
 */
package obfuscated;

import android.os.Parcel;

public final class ParcelResultDispatcher implements ActionHandler {
    @Override
    public final void dispatch(ServiceApi.BaseClient request, TaskSource taskSource) {
        RemoteClient request2 = (RequestImpl) request;
        ResultStub binder = new ResultStub(taskSource);
        TaskServiceInterface service = (TaskServiceImpl) request2.getService();
        Parcel parcel = service.obtainParcel();
        ClassLoader loader = ParcelUtils.loader;
        parcel.writeStrongBinder(binder);
        parcel.writeInt(0);
        service.transact(parcel, 1);
    }
}
