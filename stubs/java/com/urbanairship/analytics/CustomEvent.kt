// Stand-in for the Airship SDK's CustomEvent (com.urbanairship.android:urbanairship-core, not
// served here): the custom events that trigger Airship's in-app automations. With no Airship
// backend to send them to, track() keeps each event, in order, in [tracked].
package com.urbanairship.analytics

import java.util.Collections

class CustomEvent private constructor(val eventName: String) {

    class Builder(private val eventName: String) {
        fun build(): CustomEvent = CustomEvent(eventName)
    }

    fun track() {
        tracked += this
    }

    companion object {
        /** The events tracked so far (what the SDK would have sent to Airship). */
        @JvmField
        val tracked: MutableList<CustomEvent> = Collections.synchronizedList(mutableListOf())
    }
}
