/*
 * Turns a config's id, importance and name into a channel and registers it through the
 * compatibility notification manager, fetched from the context on each call.
 */
package obfuscated

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Creates notification channels (creating an existing one again changes nothing).
 */
class ChannelCreator(private val context: Context) {

    fun createNotificationChannel(config: NotificationChannelConfig) {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(config.id, config.importance).setName(config.name).build()
        )
    }
}
