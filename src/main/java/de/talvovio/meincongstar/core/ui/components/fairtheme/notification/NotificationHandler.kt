package de.talvovio.meincongstar.core.ui.components.fairtheme.notification

/** The notification bar's handler under the name the view models import: obfuscated.NotificationHandler. */
typealias NotificationHandler = obfuscated.NotificationHandler
