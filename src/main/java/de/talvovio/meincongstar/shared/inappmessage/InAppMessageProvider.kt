package de.talvovio.meincongstar.shared.inappmessage

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import javax.inject.Inject

/** Hands out Firebase In-App Messaging, whose triggerEvent shows the campaign messages set up for an event. */
class InAppMessageProvider @Inject constructor() {
    fun get(): FirebaseInAppMessaging = FirebaseInAppMessaging.getInstance()
}
