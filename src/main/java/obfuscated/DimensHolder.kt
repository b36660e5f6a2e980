/*
 * Declares a stateless singleton object carrying two marker annotations.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
object DimensHolder
