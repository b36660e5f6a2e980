/*
 * Marker interface with no members; implementing it only tags a type.
 */
package obfuscated

@MarkerAnnotation
interface MarkerInterface17
