/*
 * Sizes a container from its padding plus its first widget and centers that widget through the
 * solver. measure resolves each dimension against its mode and sets needsSolverCallback when a
 * widget exists. addToSolver then ties all four sides of the first widget to the container.
 */
package obfuscated;

public class ConstraintContainer extends ConstraintBase
{
    @Override
    public final void measure(final int widthMode, final int widthSize, final int heightMode, final int heightSize) {
        final int paddingLeft = this.paddingLeft;
        final int paddingRight = this.paddingRight;
        final int paddingTop = this.paddingTop;
        final int paddingBottom = this.paddingBottom;
        int width = paddingLeft + paddingRight;
        int height = paddingTop + paddingBottom;
        final int widgetCount = this.widgetCount;
        final boolean b = false;
        // Only the first widget adds to the content size; any further widgets play no part in
        // measuring.
        if (widgetCount > 0) {
            width += widgets[0].getWidth();
            height += widgets[0].getHeight();
        }
        // The content size never drops below minWidth and minHeight.
        final int max = Math.max(minWidth, width);
        final int max2 = Math.max(minHeight, height);
        int resolvedWidth;
        // 1073741824 takes widthSize as is, Integer.MIN_VALUE caps the content width at widthSize,
        // 0 keeps the content width, and any other mode gives 0. For example, padding 8+8 with a
        // 100-wide widget is 116, which becomes 80 under Integer.MIN_VALUE with a size of 80.
        if (widthMode != 1073741824) {
            if (widthMode != Integer.MIN_VALUE) {
                if (widthMode != 0) {
                    resolvedWidth = 0;
                }
                else {
                    resolvedWidth = max;
                }
            }
            else {
                resolvedWidth = Math.min(max, widthSize);
            }
        }
        else {
            resolvedWidth = widthSize;
        }
        int resolvedHeight;
        // Height follows the same mode rules as width.
        if (heightMode != 1073741824) {
            if (heightMode != Integer.MIN_VALUE) {
                if (heightMode != 0) {
                    resolvedHeight = 0;
                }
                else {
                    resolvedHeight = max2;
                }
            }
            else {
                resolvedHeight = Math.min(max2, heightSize);
            }
        }
        else {
            resolvedHeight = heightSize;
        }
        measuredWidth = resolvedWidth;
        measuredHeight = resolvedHeight;
        // Stores the result both in the measured fields and through setWidth and setHeight.
        this.setWidth(resolvedWidth);
        this.setHeight(resolvedHeight);
        boolean b2 = b;
        if (this.widgetCount > 0) {
            b2 = true;
        }
        // True only when a widget is present, since addToSolver has nothing to wire otherwise.
        needsSolverCallback = b2;
    }
    
    @Override
    public final void addToSolver(final LinearSolver solver, final boolean optimize) {
        // Lets the base class add the container's own constraints before the child is connected to
        // it.
        super.addToSolver(solver, optimize);
        if (this.widgetCount > 0) {
            final BorderLayoutScope widget = widgets[0];
            // Resets the widget's anchors before connecting it afresh on this pass.
            widget.resetAnchors();
            // Biases of 0.5, with all four sides tied at zero margin to the matching container
            // side, center the widget in the container.
            widget.verticalBias = 0.5f;
            widget.horizontalBias = 0.5f;
            final WidgetAnchor.Side left = WidgetAnchor.Side.LEFT;
            widget.connect(left, this, left, 0);
            final WidgetAnchor.Side right = WidgetAnchor.Side.RIGHT;
            widget.connect(right, this, right, 0);
            final WidgetAnchor.Side top = WidgetAnchor.Side.TOP;
            widget.connect(top, this, top, 0);
            final WidgetAnchor.Side bottom = WidgetAnchor.Side.BOTTOM;
            widget.connect(bottom, this, bottom, 0);
        }
    }
}
