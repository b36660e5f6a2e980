/*
 * Declares an empty class that only carries two marker annotations.
 */
package obfuscated

@GeneratedMarker
@ClassMarker
class EmptyMarkerG
