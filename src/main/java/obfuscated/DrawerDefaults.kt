/*
 * Singleton exposing two shared defaults, built from DispatchingLambda2(11) and IndexedLambda(3).
 */
package obfuscated

@SingletonMarker
@IterableCompositeGenerator
@DataClassAnnotation
object DrawerDefaults {
    @JvmField
    val ShapeDefault = DispatchingLambda2(
        11
    )

    @JvmField
    val ElevationDefault = IndexedLambda(
        3
    )
}
