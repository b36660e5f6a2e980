/*
 * Empty class carrying MarkerAnnotation, with no members or behavior of its own.
 */
package obfuscated

@MarkerAnnotation
class MarkerM72
