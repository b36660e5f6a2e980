/*
 * No members or state; only marked with the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class Placeholder722
