/*
 * An empty class with only an empty companion object and a marker.
 */
package obfuscated

@TypeMarker
class ConstantsHolder12 {
    companion object
}
