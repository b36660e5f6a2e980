/*
 * A LayerViewGroup whose dispatchDraw and dispatchGetDisplayList do nothing, so its children are
 * not drawn.
 */
package obfuscated

import android.graphics.Canvas

@DataClassAnnotation
class SilentDrawLayout : LayerViewGroup() {

    override fun dispatchDraw(canvas: Canvas) {
    }

    override fun dispatchGetDisplayList() {
    }
}
