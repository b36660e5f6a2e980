/*
 * Declares Host, a HostBase subclass that has one empty inner class, HostEntry.
 */
package obfuscated

@InternalMarker
@RetainedClass
class Host : HostBase() {
    @GeneratedMarker
    inner class HostEntry
}
