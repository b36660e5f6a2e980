/*
 * Declares an empty class with no members, fields or annotations.
 */
package obfuscated

class EmptyMarkerFive6
