/*
 * Static helper that discards a RenderNode's display list on request.
 */
package obfuscated

import android.view.RenderNode

@SingletonAnnotation
internal object RenderNodeDiscarder {

  @JvmStatic
  public fun discardRenderNode(renderNode: RenderNode) {
    renderNode.discardDisplayList()
  }
}
