/*
 * Declares an empty interface that carries only the marker annotation.
 */
package obfuscated

@MarkerAnnotation
interface MarkerInterface20
