/*
 * Marker interface with no members, annotated with MarkerAnnotationB.
 */
package obfuscated

@MarkerAnnotationB
interface MarkerInterfaceB
