/*
 * Carries a single boolean flag for app push notification permission.
 */
package de.talvovio.meincongstar.features.main.mars

data class PermissionRequest(
    val infoAppPushNotification: Boolean,
)
