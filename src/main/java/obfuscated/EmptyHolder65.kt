/*
 * Declares an empty marker-annotated class with no members or behavior.
 */
package obfuscated

@Marker
class EmptyHolder65
