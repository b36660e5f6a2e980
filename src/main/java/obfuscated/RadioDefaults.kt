/*
 * Declares an annotated class with no body or members.
 */
package obfuscated

@ClassMarker
class RadioDefaults
