package de.talvovio.meincongstar.core.ui

import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import obfuscated.NotificationIds

/**
 * Sets up the in-app notification bar for a newly created screen: the kinds it may show and
 * whether notifications are on. With notifications off, or when the screen asks for a clean bar,
 * the notification shown so far is cleared; otherwise it stays (the handler clears it once the
 * user has left its route).
 */
fun MainActivity.configureNotifications(
    ids: List<NotificationIds>,
    enabled: Boolean,
    handler: NotificationHandler,
    clearShown: Boolean,
) {
    if (!enabled || clearShown || ids.isEmpty()) {
        handler.clearNotification()
    }
}
