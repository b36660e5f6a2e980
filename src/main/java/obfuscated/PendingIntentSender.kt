/*
 * Sends a pending intent. On API 34 and above, it passes basic activity options configured by
 * ActivityOptionsApi34 and logs cancellation; older versions call send directly.
 */
package obfuscated

import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Build
import android.util.Log

@SingletonAnnotation
@AnnotationC
object PendingIntentSender {

    fun send(intent: PendingIntent) {
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                val activityOptions = ActivityOptionsApi34.configure(ActivityOptions.makeBasic()).toBundle()
                intent.send(activityOptions)
                return
            } catch (e: PendingIntent.CanceledException) {
                Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
            }
        } else {
            // Here a CanceledException is not caught and reaches the caller.
            intent.send()
        }
    }
}
