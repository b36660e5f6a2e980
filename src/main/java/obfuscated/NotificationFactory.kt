/*
 * Wraps NotificationCompat.Builder for one channel, where only the small icon can be set before
 * build returns the Notification.
 */
package obfuscated

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * Builds the app's system notifications on a given channel.
 */
class NotificationFactory {

    /**
     * The channel id is fixed when the builder is made and goes straight to NotificationCompat's
     * builder.
     */
    class Builder(context: Context, notificationChannelId: String) {
        private val builder = NotificationCompat.Builder(context, notificationChannelId)

        fun setSmallIcon(icon: IconCompat) {
            builder.setSmallIcon(icon)
        }

        fun build(): Notification = builder.build()
    }
}
