/*
 * Empty class with no members and, unlike its siblings, no annotation.
 */
package obfuscated

class ReservedMarkerValley
