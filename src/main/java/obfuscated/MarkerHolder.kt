/*
 * Interface with no members apart from an empty nested Marker class annotated GeneratedMarker.
 */
package obfuscated

interface MarkerHolder {
    @GeneratedMarker
    class Marker
}
