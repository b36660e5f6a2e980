/*
 * Subclasses HardwareCanvas so drawing a render node does nothing and returns 0, while reporting
 * hardware acceleration as on.
 */
package obfuscated

import android.graphics.Rect
import android.view.HardwareCanvas
import android.view.RenderNode

class NoOpHardwareCanvas : HardwareCanvas() {
    override fun drawRenderNode(renderNode: RenderNode, dirty: Rect, flags: Int): Int = 0

    override fun isHardwareAccelerated(): Boolean = true
}
