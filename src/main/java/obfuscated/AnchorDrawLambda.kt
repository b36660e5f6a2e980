/*
 * Draw callback that, when an anchor is present, draws the content first and then fills the stored
 * path in the container color on top of it.
 */
package obfuscated

internal class AnchorDrawLambda(
    private val `$anchorLayoutCoordinates`: LayoutAnchor?,
    path: PathImpl,
    private val `$containerColor`: Long
) : (DrawLayerListener) -> Unit {
    private val `$path`: DrawPath = path

    override operator fun invoke(`$this$onDrawWithContent`: DrawLayerListener) {
        // With a null anchor nothing is drawn at all, not even the content.
        if (`$anchorLayoutCoordinates` != null) {
            `$this$onDrawWithContent`.drawContent()
            `$this$onDrawWithContent`.drawPath(this.`$path`, this.`$containerColor`)
        }
    }
}
