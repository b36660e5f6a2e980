/*
 * Stand-in for Firebase In-App Messaging, which the registry doesn't serve: its campaigns come from
 * the Firebase console, which isn't here, so an event shows none.
 */
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {
    fun triggerEvent(eventName: String) = Unit

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
