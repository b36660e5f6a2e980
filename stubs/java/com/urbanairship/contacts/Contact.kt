// Stand-in for the Airship SDK's Contact (com.urbanairship.android:urbanairship-core), which is not
// served here: the named user of this device, kept in memory.
package com.urbanairship.contacts

class Contact {

    @Volatile
    var namedUserId: String? = null
        private set

    fun identify(externalId: String) {
        namedUserId = externalId
    }

    fun reset() {
        namedUserId = null
    }
}
