/*
 * Empty MarkerAnnotation-tagged class with no members or fields.
 */
package obfuscated

@MarkerAnnotation
class MarkerTypeE2
