/*
 * Declares MarkerM0, an empty class with no members, annotated Keep2.
 */
package obfuscated

@Keep2
class MarkerM0
