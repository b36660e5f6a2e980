/*
 * Declares StabilityMarkerSeven as an empty class with no members or state.
 */
package obfuscated

class StabilityMarkerSeven
