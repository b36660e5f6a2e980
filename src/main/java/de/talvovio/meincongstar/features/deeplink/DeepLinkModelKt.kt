/*
 * Top-level factory that wraps an activity class and an optional tracked event into a
 * DeepLinkOpener; JvmName exposes it to Java as DeepLinkModelKt.
 */
@file:JvmName("DeepLinkModelKt")

package de.talvovio.meincongstar.features.deeplink

import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.LegacyTrackedEvent

fun createActivityOpener(activityClass: Class<out BaseActivity>, activityTrackedEvent: LegacyTrackedEvent? = null): DeepLinkOpener {
    return DeepLinkOpener(activityClass, activityTrackedEvent)
}
