/*
 * Declares a member-less class whose sole feature is the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class BlankMarkerEta
