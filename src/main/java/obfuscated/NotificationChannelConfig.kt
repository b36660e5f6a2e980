package obfuscated

import androidx.core.app.NotificationManagerCompat

/**
 * The settings of a notification channel that ChannelCreator creates; the Builder's defaults are the
 * app's general channel.
 */
class NotificationChannelConfig(
    val id: String,
    val name: String,
    val importance: Int,
) {
    class Builder(
        var id: String = "load_winback_info_worker_notification_id",
        var name: String = "Allgemein",
        var importance: Int = NotificationManagerCompat.IMPORTANCE_LOW,
    ) {
        fun build() = NotificationChannelConfig(id, name, importance)
    }
}
