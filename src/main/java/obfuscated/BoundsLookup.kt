/*
 * Returns the provider's rect when it yields one. Otherwise it returns a rect sized to the
 * attached layout coordinates, or null when they are detached.
 */
package obfuscated

@AnnotationD
internal class BoundsLookup(private val bounds: (() -> Rect3?)?, layoutCoordinates: LayoutNodeOwner) :
    LambdaBase<Rect3>(0), () -> Rect3? {
    val layoutCoordinates: NodeOwner2 = layoutCoordinates

    override fun invoke(): Rect3? {
        val rect = bounds?.invoke()
        return if (rect != null) rect else {
            val coordinates = layoutCoordinates
            if (coordinates.isAttached())
                Rects.fromSize(IntSizes.toSize(coordinates.size()))
            else
                null
        }
    }
}
