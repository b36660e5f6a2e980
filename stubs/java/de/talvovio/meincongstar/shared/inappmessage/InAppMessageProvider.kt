/*
 * Stand-in for the provider of Firebase In-App Messaging (not served here): get() gives the
 * messaging, whose triggerEvent would show the campaign messages set up for that event; here none are.
 */
package de.talvovio.meincongstar.shared.inappmessage

class InAppMessageProvider @javax.inject.Inject constructor() {
    fun get(): InAppMessageProvider = this

    fun triggerEvent(eventName: String) = Unit
}
