// Stand-in for the Airship SDK's PushManager (com.urbanairship.android:urbanairship-core), which is
// not served here. With no push service nothing arrives, so the listeners are only kept.
package com.urbanairship.push

import java.util.concurrent.CopyOnWriteArrayList

class PushManager {

    private val pushListeners = CopyOnWriteArrayList<PushListener>()

    @Volatile
    var userNotificationsEnabled: Boolean = false
        private set

    fun setUserNotificationsEnabled(enabled: Boolean) {
        userNotificationsEnabled = enabled
    }

    fun addPushListener(listener: PushListener) {
        pushListeners.add(listener)
    }
}
