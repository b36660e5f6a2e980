/*
 * Coordinates provider whose getRootCoordinates always returns null, with no other members of its
 * own.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class RootCoordinates : LayoutNodeCoordinates<CoordinatesElement>(), CoordinatesProvider {

    override fun getRootCoordinates(): NodeCoordinates? {
        return null
    }
}
