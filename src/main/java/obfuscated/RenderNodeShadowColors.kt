/*
 * Passes reads and writes of a RenderNode's ambient and spot shadow colours, given as ARGB ints,
 * straight to the matching platform RenderNode methods.
 */
package obfuscated

import android.view.RenderNode

@AQ6
internal object RenderNodeShadowColors {
    fun getAmbientShadowColor(renderNode: RenderNode) = renderNode.ambientShadowColor

    fun getSpotShadowColor(renderNode: RenderNode) = renderNode.spotShadowColor

    fun setAmbientShadowColor(renderNode: RenderNode, color: Int) {
        renderNode.setAmbientShadowColor(color)
    }

    fun setSpotShadowColor(renderNode: RenderNode, color: Int) {
        renderNode.setSpotShadowColor(color)
    }
}
