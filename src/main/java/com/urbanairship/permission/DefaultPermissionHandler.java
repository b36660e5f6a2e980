/*
 * Answers permission requests and status checks. A request is forwarded with its callback to
 * PermissionsActivity.u, with null as the second argument. A status check calls
 * PermissionProvider.checkPermission synchronously and hands the resulting PermissionState
 * straight to the callback.
 */
package com.urbanairship.permission;

import android.content.Context;

import com.urbanairship.UALog;

import obfuscated.PermissionHandler;
import obfuscated.PermissionProvider;
import obfuscated.PermissionState;
import obfuscated.ResultCallback2;

public class DefaultPermissionHandler implements PermissionHandler {
    @Override
    public final void requestPermission(Context context, ResultCallback2 callback) {
        PermissionsActivity.u(context, null, callback);
    }

    /**
     * The callback must be a StatusCallback, or the cast at the end throws ClassCastException
     * after the permission check has already run.
     */
    @Override
    public final void getPermissionStatus(Context context, ResultCallback2 callback) {
        // Any exception while checking is logged and reported as
        // NOT_DETERMINED, so the callback is still answered once.
        PermissionState state;
        try {
            state = PermissionProvider.checkPermission(context, null);
        } catch (Exception e) {
            UALog.e(e, "Failed to get permission status.");
            state = PermissionState.NOT_DETERMINED;
        }
        ((StatusCallback)callback).accept(state);
    }
}
