/*
 * Declares an empty class carrying the ClassMarker annotation and nothing else.
 */
package obfuscated

@ClassMarker
class ReservedHolderThree3
