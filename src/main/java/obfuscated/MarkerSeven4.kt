/*
 * An empty, member-less class whose only content is GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class MarkerSeven4
