/*
 * Declares an empty class carrying only the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
class ReservedHolderFive4
