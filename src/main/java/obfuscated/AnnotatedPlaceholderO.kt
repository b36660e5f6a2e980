/*
 * Declares an empty class marked with GeneratedMarker and no members.
 */
package obfuscated

@GeneratedMarker class AnnotatedPlaceholderO
