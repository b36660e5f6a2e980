/*
 * Empty class with no members, no annotations and no declared constructor.
 */
package obfuscated

class ReservedMarkerPi
