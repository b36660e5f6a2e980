/*
 * Memberless class; its only content is the MarkerAnnotation annotation.
 */
package obfuscated

@MarkerAnnotation
class MarkerAnnotatedClassNine
