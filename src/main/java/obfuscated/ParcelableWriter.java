/*
 * Treats the supplied builder as the install-service client and uses its service to make a single
 * transact call that carries the wrapped response listener.
 */
package obfuscated;

import android.os.Parcel;

// Sends a callback wrapper to the remote service in a parcel
public final class ParcelableWriter implements ActionHandler
{
    @Override
    public final void dispatch(final TaskApi.Builder builder, final ResponseListener responseListener) {
        final ModuleInstallCall client = (InstallServiceClient)builder;
        final CallbackWrapper callbackWrapper = new CallbackWrapper(responseListener);
        final RemoteService remoteService = (ServiceStub)client.getService();
        final Parcel obtainParcel = remoteService.obtainParcel();
        ParcelHelper.write(obtainParcel, callbackWrapper);
        // The int 0 follows the callback in the parcel, and the parcel is sent under transaction
        // code 4.
        obtainParcel.writeInt(0);
        remoteService.transact(obtainParcel, 4);
    }
}
