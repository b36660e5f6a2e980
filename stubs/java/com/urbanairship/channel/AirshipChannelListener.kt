// Stand-in for the Airship SDK's AirshipChannelListener (com.urbanairship.android:urbanairship-core),
// which is not served here.
package com.urbanairship.channel

interface AirshipChannelListener {
    fun onChannelCreated(channelId: String)

    fun onChannelUpdated(channelId: String)
}
