/*
 * Empty class with no members and no annotations.
 */
package obfuscated

class ReservedMarker10
