/*
 * Adds client OS, OS version and app version headers to every request, then inspects the response.
 * If the protocol header or the update flag calls for it, a local force-update broadcast is sent.
 * The response is passed on unchanged either way.
 */
package de.talvovio.meincongstar.shared.network;

import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.talvovio.meincongstar.TalvovioApp;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import timber.log.Timber;

public class ForcedUpdateInterceptor implements okhttp3.Interceptor {

    private static final Pattern VERSION_PATTERN = Pattern.compile("(\\d+) (\\d+)");

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request r = chain.request();

        okhttp3.Request.Builder builder = r.newBuilder();

        builder.header("X-App-OS", "Android");
        builder.header("X-App-OS-Version", Build.VERSION.RELEASE);
        // The app version header is a fixed string, not one read from the build.
        builder.header("X-App-Version", "3.3.0");

        Response response = chain.proceed(builder.build());

        return checkForcedUpdate(response);
    }

    public Response checkForcedUpdate(Response response) {
        if (isUpdateRequired(response)) {
            broadcastForceUpdate();
        }
        return response;
    }

    public void broadcastForceUpdate() {
        // Goes only to receivers registered with LocalBroadcastManager in this process, under this
        // action string.
        Intent forceUpdate = new Intent("de.meincongstar.ACTION.FORCE_UPDATE");
        LocalBroadcastManager.getInstance(TalvovioApp.getAppContext()).sendBroadcast(forceUpdate);
    }

    private static boolean isUpdateRequired(Response response) {
        if (hasOutdatedProtocol(response)) {
            return true;
        }

        if (isClientUpdateRequired(response)) {
            return true;
        }

        return false;
    }

    private static boolean hasOutdatedProtocol(Response response) {
        String marsProtocolHeader = response.header("X-Mars-Protocol");
        if (null != marsProtocolHeader) {
            Matcher matcher = VERSION_PATTERN.matcher(marsProtocolHeader);
            // The header must be exactly two digit groups with one space between them. Anything
            // else skips to the log line below and counts as not outdated.
            if (matcher.matches()) {
                try {
                    int majorProtocolVersion = Integer.parseInt(matcher.group(1));
                    int minorProtocolVersion = Integer.parseInt(matcher.group(2));
                    // For example, "12 12" gives false, "13 12" gives true because the major part
                    // exceeds 12, and "12 11" gives true because the minor part is below 12. Digit
                    // groups too long for an int throw and land in the catch.
                    return majorProtocolVersion > 12 || minorProtocolVersion < 12;
                } catch (Exception e) {
                    Timber.e("Response didn't contain a valid X-Mars-Protocol header.");
                    return false;
                }
            }
        }

        Timber.e("Response didn't contain a X-Mars-Protocol header.");
        return false;
    }

    private static boolean isClientUpdateRequired(Response response) {
        // Both conditions are needed: the header must read "true" (case-insensitive) and the
        // status must be 400.
        return Boolean.parseBoolean(response.header("X-MARS-Client-Update-Required")) &&
                response.code() == 400;
    }
}
