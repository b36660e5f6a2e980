/*
 * Declares an empty marker interface carrying AnnotationE and no members.
 */
package obfuscated

@AnnotationE interface AnnotatedMarker3
