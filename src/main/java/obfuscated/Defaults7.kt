/*
 * Declares an empty singleton object that carries only the DataClassAnnotation marker.
 */
package obfuscated

@DataClassAnnotation
object Defaults7
