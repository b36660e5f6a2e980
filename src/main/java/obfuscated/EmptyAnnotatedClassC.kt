/*
 * Empty class with no members, carrying only the GeneratedMarker annotation.
 */
package obfuscated

@Suppress("unused")
@GeneratedMarker
class EmptyAnnotatedClassC
