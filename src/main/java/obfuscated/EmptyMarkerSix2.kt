/*
 * Empty class with no members, tagged with the generated marker annotation.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerSix2
