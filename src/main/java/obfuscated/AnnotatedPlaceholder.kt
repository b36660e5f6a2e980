/*
 * Declares no members; its sole content is the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class AnnotatedPlaceholder
