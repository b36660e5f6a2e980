/*
 * Object nesting two empty objects, all annotated with DataClassAnnotation.
 */
package obfuscated

@DataClassAnnotation
object MarkerHolder21 {

    @DataClassAnnotation
    object FirstMarker

    @DataClassAnnotation
    object SecondMarker
}
