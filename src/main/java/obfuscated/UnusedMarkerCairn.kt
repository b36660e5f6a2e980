/*
 * Declares an empty class; GeneratedMarker is its only annotation.
 */
package obfuscated

import obfuscated.GeneratedMarker

@GeneratedMarker
class UnusedMarkerCairn
