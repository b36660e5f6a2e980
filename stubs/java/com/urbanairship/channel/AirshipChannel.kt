// Stand-in for the Airship SDK's AirshipChannel (com.urbanairship.android:urbanairship-core), which
// is not served here. A channel is registered by the Airship backend, which isn't served, so the id
// stays null and the listeners are only kept.
package com.urbanairship.channel

import java.util.concurrent.CopyOnWriteArrayList

class AirshipChannel {

    private val channelListeners = CopyOnWriteArrayList<AirshipChannelListener>()

    val id: String? = null

    fun addChannelListener(listener: AirshipChannelListener) {
        channelListeners.add(listener)
    }
}
