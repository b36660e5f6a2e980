/*
 * Its nested Listener receives named tracking events and sets of user properties.
 */
package obfuscated

interface TrackingEventSink : ResultSupplier {

    interface Listener : BaseListener {

        fun trackEvent(event: Any, name: String)

        fun setUserProperties(properties: Set<String>)
    }
}
