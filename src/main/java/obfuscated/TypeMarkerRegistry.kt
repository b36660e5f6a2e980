/*
 * Fixed hierarchy of nested singleton objects, each annotated with AnnotationC and without
 * members. Four leaf markers sit under SecondaryMarkers and PrimaryAltMarkers, and they can only
 * be told apart by identity.
 */
package obfuscated

@AnnotationC
object TypeMarkerRegistry {
    @AnnotationC
    object PrimaryMarkers {
        @AnnotationC
        object SecondaryMarkers {
            @AnnotationC
            object TertiaryMarker

            @AnnotationC
            object SecondaryLeafMarker

            @AnnotationC
            object SecondaryAltMarker
        }

        @AnnotationC
        object PrimaryAltMarkers {
            @AnnotationC
            object PrimaryAltLeafMarker
        }
    }
}
