/*
 * Declares an empty class that has no members and no annotations.
 */
package obfuscated

class ReservedMarkerR3
