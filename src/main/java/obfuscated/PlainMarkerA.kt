/*
 * Declares an empty class with no members or annotations.
 */
package obfuscated

class PlainMarkerA
