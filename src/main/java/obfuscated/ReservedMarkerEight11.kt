/*
 * Empty class with no annotations, members or behavior of its own.
 */
package obfuscated

class ReservedMarkerEight11
