/*
 * ViewGroup that places visible children one after another along the line direction and wraps them
 * into new rows when they would pass the end edge, unless singleLine is set. onMeasure measures
 * each child with the parent's specs and sizes the view from the widest row and the last child's
 * bottom. onLayout then positions the children and mirrors the placement in right-to-left layouts.
 * It also tags each child with its row index and records the row count. itemSpacing and
 * lineSpacing add gaps between items and between rows.
 */
package obfuscated;

import android.view.View;
import android.view.ViewGroup;

import de.talvovio.meincongstar.R;

import java.util.WeakHashMap;

@AnnotationE
public class FlowLayout extends ViewGroup {
    public int itemSpacing;
    public int lineSpacing;
    public boolean singleLine;
    /**
     * Set by onLayout: 0 with no children, otherwise the number of rows used.
     */
    public int rowCount;

    public boolean isSingleLine() {
        return singleLine;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        if (getChildCount() == 0) {
            rowCount = 0;
            return;
        }
        rowCount = 1;
        WeakHashMap viewCache = ViewSupport.viewCache;
        // Layout direction 1 is right-to-left, so start and end padding swap sides.
        boolean z3 = getLayoutDirection() == 1;
        int paddingStart = z3 ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = z3 ? getPaddingLeft() : getPaddingRight();
        int childBottom = getPaddingTop();
        // Farthest allowed end of a child, in the parent's local coordinates.
        int maxChildEnd = i3 - i - paddingEnd;
        int childStart = paddingStart;
        int childTop = childBottom;
        for (int i5 = 0; i5 < getChildCount(); i5++) {
            View childAt = getChildAt(i5);
            // GONE (8) children take no space and get row tag -1.
            if (childAt.getVisibility() == 8) {
                childAt.setTag(R.id.row_index_key, -1);
            } else {
                int i6 = 0;
                int i7 = 0;
                LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                    i6 = marginLayoutParams.getMarginStart();
                    i7 = marginLayoutParams.getMarginEnd();
                }
                int i8 = childStart + i6;
                int measuredWidth = childAt.getMeasuredWidth() + i8;
                // Wrap to a new row when the child would pass the end edge.
                if (!singleLine && childStart != paddingStart && measuredWidth > maxChildEnd) {
                    // A new row starts lineSpacing below the bottom of the previously placed
                    // child, not below the tallest child of that row.
                    childTop = lineSpacing + childBottom;
                    rowCount++;
                    childStart = paddingStart;
                }
                // The tag holds a zero-based row index.
                childAt.setTag(R.id.row_index_key, rowCount - 1);
                i8 = childStart + i6;
                int childEnd = i8 + childAt.getMeasuredWidth();
                childBottom = childTop + childAt.getMeasuredHeight();
                if (z3) {
                    // In right-to-left layouts, start and end are mirrored against maxChildEnd.
                    childAt.layout(maxChildEnd - childEnd, childTop, maxChildEnd - childStart - i6, childBottom);
                } else {
                    childAt.layout(i8, childTop, childEnd, childBottom);
                }
                // Moves past the child, both margins and the item gap.
                childStart += childAt.getMeasuredWidth() + (i6 + i7) + itemSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int size = MeasureSpec.getSize(i);
        int mode = MeasureSpec.getMode(i);
        int size2 = MeasureSpec.getSize(i2);
        int mode2 = MeasureSpec.getMode(i2);
        // Integer.MAX_VALUE under UNSPECIFIED, so nothing wraps. AT_MOST (Integer.MIN_VALUE) and
        // EXACTLY (1073741824) use the given width.
        int i3 = 2147483647;
        if (mode == Integer.MIN_VALUE || mode == 1073741824) {
            i3 = size;
        }
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // From here on, i3 is the right limit for a child's right edge.
        i3 -= getPaddingRight();
        int childTop = paddingTop;
        int i4 = 0;
        for (int i5 = 0; i5 < getChildCount(); i5++) {
            View childAt = getChildAt(i5);
            if (childAt.getVisibility() != 8) {
                measureChild(childAt, i, i2);
                int i6 = 0;
                int i7 = 0;
                LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                    i6 = marginLayoutParams.leftMargin;
                    i7 = marginLayoutParams.rightMargin;
                }
                // Same wrap rule as onLayout, but it uses left and right margins rather than start
                // and end margins.
                if (paddingLeft + i6 + childAt.getMeasuredWidth() > i3 && !isSingleLine() && paddingLeft != getPaddingLeft()) {
                    paddingLeft = getPaddingLeft();
                    childTop = paddingTop + lineSpacing;
                }
                int childRight = paddingLeft + i6 + childAt.getMeasuredWidth();
                // paddingTop now holds the last child's bottom, which sets the measured height.
                paddingTop = childTop + childAt.getMeasuredHeight();
                // i4 tracks the farthest right edge of any row.
                i4 = Math.max(i4, childRight);
                paddingLeft += childAt.getMeasuredWidth() + (i6 + i7) + itemSpacing;
                // The trailing right margin is added only when the last index is visible.
                if (i5 == getChildCount() - 1) {
                    i4 += i7;
                }
            }
        }
        // i2 is reused as the desired width.
        i2 = i4 + getPaddingRight();
        int paddingBottom = paddingTop + getPaddingBottom();
        // AT_MOST clamps to the given size, EXACTLY keeps it, and UNSPECIFIED uses the desired
        // size.
        if (mode == Integer.MIN_VALUE) {
            size = Math.min(i2, size);
        } else if (mode != 1073741824) {
            size = i2;
        }
        if (mode2 == Integer.MIN_VALUE) {
            size2 = Math.min(paddingBottom, size2);
        } else if (mode2 != 1073741824) {
            size2 = paddingBottom;
        }
        setMeasuredDimension(size, size2);
    }

    protected FlowLayout() {
        super(null);
    }
}
