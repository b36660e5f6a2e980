/*
 * Declares an empty class annotated with GeneratedMarker and nothing else.
 */
package obfuscated

import obfuscated.GeneratedMarker

@GeneratedMarker
class UnusedMarkerKnoll
