/*
 * Has no members or state and carries just its GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class Placeholder682
