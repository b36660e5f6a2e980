/*
 * Marker interface with no members, annotated with MarkerAnnotationA.
 */
package obfuscated

@MarkerAnnotationA
interface MarkerInterfaceA2
