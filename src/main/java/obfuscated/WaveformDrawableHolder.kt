/*
 * Declares an empty class with no members, carrying only GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class WaveformDrawableHolder
