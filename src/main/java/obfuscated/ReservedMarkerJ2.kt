/*
 * Empty class with no members and no annotation.
 */
package obfuscated

class ReservedMarkerJ2
