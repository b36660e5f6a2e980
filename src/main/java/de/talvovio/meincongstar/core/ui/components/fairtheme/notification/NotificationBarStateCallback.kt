package de.talvovio.meincongstar.core.ui.components.fairtheme.notification

/**
 * No-op callback that ignores the passed flag.
 */
val NotificationBarStateCallback: (Boolean) -> Unit = {
}
