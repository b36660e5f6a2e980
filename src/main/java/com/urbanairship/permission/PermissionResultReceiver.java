/*
 * Converts a result code and Bundle, delivered on the given Handler, into a PermissionResult and
 * passes it to the stored callback. That callback must be a PermissionResultCallback for the casts
 * to succeed.
 */
package com.urbanairship.permission;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import obfuscated.PermissionResult;
import obfuscated.PermissionState;
import obfuscated.ResultCallback2;

class PermissionResultReceiver extends ResultReceiver {
    public final ResultCallback2 callback;

    public PermissionResultReceiver(Handler handler, ResultCallback2 callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        int i = PermissionsActivity.w;
        ResultCallback2 callback = this.callback;
        PermissionState state = PermissionState.DENIED;
        // -1 is Activity.RESULT_OK. Any other code, such as that of a cancelled activity, reports
        // DENIED with the silently-denied flag false, without reading the bundle.
        if (resultCode != -1) {
            PermissionResult result = new PermissionResult(state, false);
            ((PermissionResultCallback) callback).accept(result);
            return;
        }

        // Enum.valueOf throws if PERMISSION_STATUS is absent or is not a PermissionState name. Any
        // state other than GRANTED is reported as DENIED, with the SILENTLY_DENIED flag defaulting
        // to false when missing.
        if (PermissionState.valueOf(resultData.getString("PERMISSION_STATUS")) == PermissionState.GRANTED) {
            PermissionResult result = PermissionResult.granted();
            ((PermissionResultCallback) callback).accept(result);
        } else {
            boolean z = resultData.getBoolean("SILENTLY_DENIED", false);
            PermissionResult result = new PermissionResult(state, z);
            ((PermissionResultCallback) callback).accept(result);
        }
    }
}
