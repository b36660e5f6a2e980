/*
 * Declares an empty class with no members, marked with @ClassTag.
 */
package obfuscated

@ClassTag
class PlainType
