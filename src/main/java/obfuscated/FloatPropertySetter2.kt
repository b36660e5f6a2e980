package obfuscated

/**
 * Sets the trim amount of a [PathNode], marks it dirty and invalidates it.
 */
internal object FloatPropertySetter2 : Function2<PathNode, Float, Unit> {
    override fun invoke(node: PathNode, value: Float) {
        // The dirty flag is set before invalidate so the redraw sees the new trim amount.
        node.trimAmount = value
        node.trimDirty = true
        node.invalidate()
    }
}
