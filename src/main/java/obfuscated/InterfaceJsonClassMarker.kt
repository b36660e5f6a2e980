/*
 * Declares an empty class with the ClassTag annotation and no members.
 */
package obfuscated

@ClassTag
class InterfaceJsonClassMarker
