/*
 * Holds baseSpacing from CompanionHolder's defaults and an offset that init always sets to 0.
 */
package obfuscated

@DataClassAnnotation
@ClassTag
@InstanceTag
class SpacingHolder {
    val baseSpacing: Float = CompanionHolder.defaultValues.spacing

    val offset : Float

    init {
        offset = with(ShapeTokens.Companion) {
            0.0f
        }
    }
}
