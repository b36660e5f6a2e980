/*
 * Empty singleton object carrying only the DataClassAnnotation marker.
 */
package obfuscated

@DataClassAnnotation
object SingletonHolder7
