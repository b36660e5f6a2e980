/*
 * Declares an empty class carrying the PlatformStatus annotation, nothing else.
 */
package obfuscated

@PlatformStatus
class MarkerClassTwentyFive
