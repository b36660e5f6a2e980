/*
 * Singleton object with no members; it carries three marker annotations and nothing else.
 */
package obfuscated

@ExperimentalMarker3
@GeneratedMarker
@DataClassAnnotation
object MarkedObject
