package de.talvovio.meincongstar.core.ui.components.fairtheme.notification

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.ui.MainActivity

/**
 * Gives a screen the notification bar's handler of its activity (one per app, from the injector).
 */
object NotificationFactory {
    @JvmStatic
    fun create(activity: MainActivity): NotificationHandler = Injector.get().get()
}
