package obfuscated

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Makes the activity PendingIntents the widgets open on a click. Written from its callers.
 */
class PendingIntentFactory(private val context: Context) {

    fun create(intent: Intent): PendingIntent =
        PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
