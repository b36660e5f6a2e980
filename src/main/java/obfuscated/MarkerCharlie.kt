/*
 * Declares a member-less class annotated solely with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class MarkerCharlie
