// Stand-in for the Airship SDK's UAirship (com.urbanairship.android:urbanairship-core), which is
// not served here. takeOff makes the one instance and calls the ready callback; with no Airship
// backend no channel is ever registered, so the channel id stays null.
package com.urbanairship

import android.app.Application
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.contacts.Contact
import com.urbanairship.push.PushManager

class UAirship private constructor(val airshipConfigOptions: AirshipConfigOptions) {

    val pushManager = PushManager()

    val channel = AirshipChannel()

    val contact = Contact()

    val privacyManager = PrivacyManager(PrivacyManager.FEATURE_ALL)

    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    companion object {
        @Volatile
        private var instance: UAirship? = null

        @JvmStatic
        fun isFlying(): Boolean = instance != null

        @JvmStatic
        fun shared(): UAirship = instance ?: throw IllegalStateException("Take off must be called before shared()")

        @JvmStatic
        fun takeOff(application: Application, options: AirshipConfigOptions?, readyCallback: OnReadyCallback?) {
            val airship = synchronized(this) {
                instance ?: UAirship(options ?: AirshipConfigOptions.Builder().build()).also { instance = it }
            }
            readyCallback?.onAirshipReady(airship)
        }
    }
}
