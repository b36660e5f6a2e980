/*
 * Container object for four member-less singleton objects, each annotated with
 * DataClassAnnotation.
 */
package obfuscated

@DataClassAnnotation
object Singletons2 {

    @DataClassAnnotation
    object PrimaryMarker

    @DataClassAnnotation
    object SecondaryMarker

    @DataClassAnnotation
    object TertiaryMarker

    @DataClassAnnotation
    object QuaternaryMarker
}
