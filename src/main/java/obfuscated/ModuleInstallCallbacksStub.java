/*
 * Decodes incoming binder transactions for the module install callbacks interface and forwards
 * them to the abstract callback methods. Every handled code reads a Status first, then the code's
 * own response type if it has one, checks that the parcel was fully consumed, and only then
 * invokes the callback.
 */
package obfuscated;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class ModuleInstallCallbacksStub extends BinderStub implements ModuleInstallCallbacks {
    public ModuleInstallCallbacksStub() {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
    }

    @Override // obfuscated.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Codes 1 to 3 carry a Status plus availability, install or intent responses respectively;
        // 4 carries a Status alone; any other code returns false as unhandled.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    }
                    Status status = (Status) ParcelCodec.createTyped(data, Status.CREATOR);
                    // Fields are read in sequence from the parcel, so their order here has to
                    // match the sender's.
                    ParcelCodec.checkConsumed(data);
                    onStatus(status);
                    return true;
                }
                Status status = (Status) ParcelCodec.createTyped(data, Status.CREATOR);
                InstallIntentResponse intentResponse = (InstallIntentResponse) ParcelCodec.createTyped(data, InstallIntentResponse.CREATOR);
                ParcelCodec.checkConsumed(data);
                onIntentResult(status, intentResponse);
                return true;
            }
            Status status = (Status) ParcelCodec.createTyped(data, Status.CREATOR);
            InstallResponse installResponse = (InstallResponse) ParcelCodec.createTyped(data, InstallResponse.CREATOR);
            ParcelCodec.checkConsumed(data);
            onInstallResult(status, installResponse);
            return true;
        }
        Status status = (Status) ParcelCodec.createTyped(data, Status.CREATOR);
        AvailabilityResponse availabilityResponse = (AvailabilityResponse) ParcelCodec.createTyped(data, AvailabilityResponse.CREATOR);
        ParcelCodec.checkConsumed(data);
        onAvailabilityResult(status, availabilityResponse);
        return true;
    }
}
