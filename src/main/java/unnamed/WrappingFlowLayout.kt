package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class WrappingFlowLayout(
    context: Context?,
    attrs: AttributeSet?,
    defStyle: Int
) : ViewGroup(context, attrs, defStyle) {

    var itemSpacing: Int = 0
    var lineSpacing: Int = 0
    var maxItemsPerLine: Int = 0

    fun layoutLine(lineViews: ArrayList<View>, availableWidth: Int, yPos: Int) {
        // Center the line horizontally
        val totalItemsWidth = lineViews.sumOf { it.measuredWidth }
        // With n views there are n-1 gaps; an empty list gives -itemSpacing here.
        val spacingWidth = itemSpacing * (lineViews.size - 1)
        val totalLineWidth = totalItemsWidth + spacingWidth

        // Example: width 300, items 240 gives a 30 px left offset; a line wider than
        // availableWidth gets a negative offset.
        val xPos = (availableWidth - totalLineWidth) / 2

        // Layout each view in this line
        var currentX = xPos
        for (view in lineViews) {
            val childWidth = view.measuredWidth
            val childHeight = view.measuredHeight
            view.layout(currentX, yPos, currentX + childWidth, yPos + childHeight)
            currentX += childWidth + itemSpacing
        }
    }

    /**
     * Wrapping here checks width and the items-per-line cap, the same way onMeasure does, so
     * measured height matches the real layout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val availableWidth = measuredWidth // Total width available for layout
        val lineViews = ArrayList<View>() // Temporary list for views in a line
        var yPos = 0
        var othercurrentLineHeight = 0
        var currentLineWidth = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // Check if adding the child exceeds the line's max width
            val totalLineWidth = currentLineWidth + childWidth + if (lineViews.isNotEmpty()) itemSpacing else 0
            // A single child wider than the view still goes on its own line and overflows.
            if (lineViews.isNotEmpty() && (totalLineWidth > availableWidth || (maxItemsPerLine > 0 && lineViews.size >= maxItemsPerLine))) {
                // Line is full, layout the previous line with centering
                layoutLine(lineViews, availableWidth, yPos)
                yPos += othercurrentLineHeight + lineSpacing // Move to the next line
                lineViews.clear()
                currentLineWidth = 0
                othercurrentLineHeight = 0
            }

            // Add child to the current line
            lineViews.add(child)
            currentLineWidth += childWidth + if (lineViews.size > 1) itemSpacing else 0
            othercurrentLineHeight = max(othercurrentLineHeight, childHeight)
        }

        // Layout the last line if it contains views
        if (lineViews.isNotEmpty()) {
            layoutLine(lineViews, availableWidth, yPos)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        var lineWidth = 0
        var lineHeight = 0
        var totalHeight = 0
        var itemsInLine = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children are measured unconstrained, so they report natural size and may exceed
            // widthSize.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // A maxItemsPerLine of 0 means no cap; the first child of a line always fits.
            val lineFits = itemsInLine == 0 || ((maxItemsPerLine <= 0 || itemsInLine < maxItemsPerLine) && lineWidth + childWidth + (if (itemsInLine > 0) itemSpacing else 0) <= widthSize)

            if (lineFits) {
                lineWidth += childWidth + (if (itemsInLine > 0) itemSpacing else 0)
                lineHeight = max(lineHeight, childHeight)
                itemsInLine++
            } else {
                // Close the current non-empty line and start a new one with this child.
                totalHeight += lineHeight + lineSpacing
                lineWidth = childWidth
                lineHeight = childHeight
                itemsInLine = 1 // Reset for the new line
            }
        }

        // The last line has no trailing lineSpacing. Example: heights 20 and 30 on two lines,
        // spacing 8, gives 58.
        totalHeight += lineHeight

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            View.resolveSize(totalHeight, heightMeasureSpec)
        )
    }
}
