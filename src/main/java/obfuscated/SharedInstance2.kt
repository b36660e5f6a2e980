/*
 * Declares a stateless singleton object carrying ExperimentalMarker3 and DataClassAnnotation.
 */
package obfuscated

@ExperimentalMarker3
@DataClassAnnotation
object SharedInstance2
