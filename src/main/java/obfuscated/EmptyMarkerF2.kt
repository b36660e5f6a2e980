/*
 * Declares a class with no members, carrying only the ClassTag annotation.
 */
package obfuscated

@ClassTag
class EmptyMarkerF2
