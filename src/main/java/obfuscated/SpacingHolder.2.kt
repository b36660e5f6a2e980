package obfuscated

@ClassTag
@InstanceTag
class SpacingHolder {
    val offset : Float

    init {
        // offset is always 0f; the ShapeTokens companion scope contributes nothing.
        offset = with(ShapeTokens.Companion) {
            0.0f
        }
    }
}
