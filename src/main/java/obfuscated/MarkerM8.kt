/*
 * Declares MarkerM8, an empty class with no members or annotations.
 */
package obfuscated

class MarkerM8
