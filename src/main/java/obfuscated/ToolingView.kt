/*
 * FrameLayout subclass that holds tooling data: view infos, design info strings, a flag for
 * stitching trees and a clock. onLayout and dispatchDraw call the FrameLayout versions before
 * their own bodies.
 */
package obfuscated

import android.graphics.Canvas
import android.widget.FrameLayout

@TypeMarker
@MemberMarker
class ToolingView protected constructor() : FrameLayout(null) {

    /**
     * Both lists start as null, so readers must handle the unset case.
     */
    internal var viewInfos: List<ToolingViewInfo>? = null

    internal var designInfoList: List<String>? = null

    internal var stitchTrees: Boolean = false

    @InternalToolingApi
    internal var clock: ToolingClock? = null

    public override fun onAttachedToWindow() {
        throw NullPointerException()
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        throw NullPointerException()
    }

    public override fun dispatchDraw(canvas: Canvas) {

        super.dispatchDraw(canvas)
        throw NullPointerException()
    }

    companion object {

        @JvmField
        val DEFAULT_VALUE: Int = 0

    }

}
