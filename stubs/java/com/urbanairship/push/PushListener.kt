// Stand-in for the Airship SDK's PushListener (com.urbanairship.android:urbanairship-core), which
// is not served here.
package com.urbanairship.push

fun interface PushListener {
    fun onPushReceived(message: PushMessage, notificationPosted: Boolean)
}
