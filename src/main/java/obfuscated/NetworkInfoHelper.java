/*
 * Static helpers that read the network operator name and whether the active network is connected,
 * returning null or false when the needed system service is unavailable.
 */
package obfuscated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.urbanairship.UALog;
import com.urbanairship.UAirship;

@Keep2
public class NetworkInfoHelper {
    public static final NetworkInfoHelper INSTANCE = new NetworkInfoHelper();

    public static String getCarrierName() {
        try {
            // Takes the context from UAirship.c(); any exception during the lookup or the query is
            // logged as a warning and becomes null.
            TelephonyManager telephonyManager = (TelephonyManager) UAirship.c().getSystemService("phone");
            if (telephonyManager == null) {
                return null;
            }
            return telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            UALog.w("Unable to get network operator name", e);
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A missing active network and a disconnected one both give false; only a missing
            // ConnectivityManager is logged.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        UALog.e("Error fetching network info.");
        return false;
    }
}
