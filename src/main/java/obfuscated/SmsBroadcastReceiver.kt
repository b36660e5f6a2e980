package obfuscated

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the SMS retriever's SMS_RETRIEVED broadcast and hands the six-digit code of the message
 * to [onCode]; a message without such a code is ignored.
 */
class SmsBroadcastReceiver(private val onCode: (String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: return
        Regex("[0-9]{6}").find(message)?.value?.let(onCode)
    }
}
