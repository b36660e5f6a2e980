package obfuscated

import android.app.Activity
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Starts Play services' SMS retriever, which passes the next code SMS on as an SMS_RETRIEVED
 * broadcast (SmsBroadcastReceiver) for five minutes.
 */
class SmsRetrieval {
    fun startSmsRetriever(activity: Activity) {
        SmsRetriever.getClient(activity).startSmsRetriever()
    }
}
