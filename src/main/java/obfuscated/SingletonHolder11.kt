/*
 * Declares an empty singleton object marked with DataClassAnnotation and GeneratedMarker.
 */
package obfuscated

@DataClassAnnotation
@GeneratedMarker
object SingletonHolder11
