/*
 * Function object that writes a stroke width onto a VectorPathNode, sets its invalidated flag and
 * then calls invalidate.
 */
package obfuscated

private object FloatSetter :
    (VectorPathNode, Float) -> Unit {
    override fun invoke(
        path: VectorPathNode,
        width: Float,
    ) {
        path.strokeWidth = width
        path.invalidated = true
        path.invalidate()
    }
}
