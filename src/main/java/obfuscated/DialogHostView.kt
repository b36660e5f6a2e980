/*
 * Compose host view for a dialog window: it renders the composable held in content, centres its
 * single child inside its padding and sizes itself from that child. While measuring it can also
 * change the window, adding a flag and stretching the layout when a wrap-content window's child is
 * taller than the height on offer. As its own insets listener it shrinks incoming insets by the
 * gap between the child and its own edges. platformDecor and fitsContent turn these window and
 * insets changes on or off.
 */
package obfuscated

import android.content.Context
import android.view.View
import android.view.Window

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf

@GeneratedMarker
private class DialogHostView(context: Context, override val window: Window) :
    AbstractComposeView(context, null), DialogHost, InsetsListener {

    /**
     * When true, measuring adds no extra pixel and does not change the window layout, though the
     * window flag can still be added.
     */
    @JvmField
    var platformDecor: Boolean = false

    /**
     * When true, measuring never touches the window and onApplyWindowInsets returns the insets
     * unchanged.
     */
    @JvmField
    var fitsContent: Boolean = false

    @JvmField
    var fullWidth: Boolean = false

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @JvmField
    val content = mutableStateOf(DialogComposables.emptyContent)

    /**
     * Restart group around content: if bits 0b110 of i are clear, 0b100 or 0b010 is added from
     * composer.changed(this), and content is invoked with 0 or the group is skipped as
     * shouldExecute decides.
     */
    override fun Content(i: Int, composer: Composer) {
        val restartComposer = composer.startRestartGroup(1735448596)
        val num = if ((i and 0b110) == 0) {
            val changedBit = if (restartComposer.changed(this)) {
                0b100
            } else {
                0b010
            }
            changedBit or i
        } else {
            i
        }
        // Example: i = 0 and this unchanged gives num 0b010, so the first argument is false; if
        // this changed, num is 0b100 and the first argument is true.
        val shouldRun = restartComposer.shouldExecute((num and 0b011) != 0b010, num and 1)
        if (shouldRun) {
            (content.value as Function2<Composer, Int, Unit>).invoke(restartComposer, 0)
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scopeUpdateScope = restartComposer.endRestartGroup()
        // Registers a recomposer built from this view and the original i, so a later recomposition
        // runs Content again.
        scopeUpdateScope?.updateScope(ContentRecomposer(this, i))
    }

    /**
     * Makes this view its own insets listener, routing window insets into onApplyWindowInsets, and
     * attaches an animation callback that wraps this view.
     */
    init {
        ViewCompatHelper.setOnApplyWindowInsetsListener(this, this)
        ViewCompatHelper.setWindowInsetsAnimationCallback(this, ScrollInsetsListener(this))
    }

    override fun internalOnLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childAt = getChildAt(0) ?: return
        val finalPaddingHorizontal = paddingLeft + paddingRight
        val finalPaddingVertical = paddingTop + paddingBottom
        val childMeasuredWidth = childAt.measuredWidth
        val childMeasuredHeight = childAt.measuredHeight
        // Centres the child in the space left after padding, rounding toward zero: width 300,
        // child 200, padding 10 and 10 gives (300 - 200 - 20) / 2 + 10 = 50.
        val childLeft = (right - left - childMeasuredWidth - finalPaddingHorizontal) / 2 +
                paddingLeft
        val childTop = (bottom - top - childMeasuredHeight - finalPaddingVertical) / 2 +
                paddingTop
        childAt.layout(
            childLeft,
            childTop,
            childLeft + childMeasuredWidth,
            childTop + childMeasuredHeight
        )
    }

    override fun internalOnMeasure(p1: Int, p2: Int) {
        val minHeight = 0
        val child = getChildAt(0)
        if (child == null) {
            super.internalOnMeasure(p1, p2)
            return
        }
        val widthSize = View.MeasureSpec.getSize(p1)
        val heightSize = View.MeasureSpec.getSize(p2)
        val heightMode = View.MeasureSpec.getMode(p2)
        val dialogWindow = this@DialogHostView.window
        // One extra pixel lets a wrap-content dialog detect that it overflows the window.
        val adjustedHeight = if (heightMode == Int.MIN_VALUE &&
            !platformDecor && !fitsContent && dialogWindow.attributes.height == -2
        ) {
            heightSize + 1
        } else {
            heightSize
        }
        val paddingHorizontal = paddingLeft + paddingRight
        val paddingVertical = paddingTop + paddingBottom
        // The child's size budget is the given size minus padding, floored at zero: height 500
        // with 12 + 12 padding leaves 476.
        val layoutRequestedWidth =
            if ((widthSize - paddingHorizontal) < 0) 0 else widthSize -
                    paddingHorizontal
        val layoutRequestedHeight =
            if ((adjustedHeight - paddingVertical) >= 0) {
                adjustedHeight - paddingVertical
            } else {
                minHeight
            }
        val widthMode = View.MeasureSpec.getMode(p1)
        // A zero mode passes the parent's spec through as is; any other mode becomes an
        // Int.MIN_VALUE spec over the padded-in budget, so the child cannot exceed it.
        child.measure(
            if (widthMode != 0) {
                View.MeasureSpec.makeMeasureSpec(layoutRequestedWidth, Int.MIN_VALUE)
            } else {
                p1
            },
            if (heightMode != 0) {
                View.MeasureSpec.makeMeasureSpec(layoutRequestedHeight, Int.MIN_VALUE)
            } else {
                p2
            }
        )
        // Mode Int.MIN_VALUE takes child plus padding capped at the given size, mode 1073741824
        // takes the given size, and other modes take child plus padding: cap 500, child 300,
        // padding 24 gives 324.
        val layoutRequestedWidth2 = when (widthMode) {
            Int.MIN_VALUE -> minOf(widthSize, child.measuredWidth + paddingHorizontal)
            1073741824 -> widthSize
            else -> child.measuredWidth + paddingHorizontal
        }
        val layoutRequestedHeight2 = when (heightMode) {
            Int.MIN_VALUE -> minOf(heightSize, child.measuredHeight + paddingVertical)
            1073741824 -> heightSize
            else -> child.measuredHeight + paddingVertical
        }
        setMeasuredDimension(layoutRequestedWidth2, layoutRequestedHeight2)
        // Continues only for a -2 height window with fitsContent off whose child plus padding
        // exceeds heightSize; the extra pixel lets a child of 801 in a heightSize of 800 reach
        // this, while the view itself still measures 800.
        if (fitsContent ||
            (child.measuredHeight + paddingVertical <= heightSize || dialogWindow.attributes.height != -2)
        ) {
            return
        }
        // The flag is added even with platformDecor on; in that case only the -1 by -1 layout is
        // skipped.
        dialogWindow.addFlags(Int.MIN_VALUE)
        if (!platformDecor) {
            dialogWindow.setLayout(-1, -1)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!fitsContent) {
            val childAt = getChildAt(0)
            // Each gap between the child and an edge of this view, floored at zero, is taken off
            // the insets: a child placed at left 40 uses up 40 of the left inset. With no gap the
            // same insets object is returned.
            val left = maxOf(0, childAt.left)
            val top = maxOf(0, childAt.top)
            val right = maxOf(0, width - childAt.right)
            val bottom = maxOf(0, height - childAt.bottom)
            if ((left or top or right or bottom) != 0) {
                return insets.inset(left, top, right, bottom)
            }
        }
        return insets
    }
}
