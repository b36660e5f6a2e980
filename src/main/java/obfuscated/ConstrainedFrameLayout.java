/*
 * A FrameLayout that sizes any dimension set to wrap content from its children. For each such
 * dimension it takes the largest measured child size plus that child's margins. It then passes
 * both dimensions through ConstraintHelper.resolve, using the SizeConstraints given at
 * construction. Finally it lets FrameLayout measure with exact specs. Corner clipping for a border
 * radius is delegated to ClipPathHelper.
 */
package obfuscated;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstrainedFrameLayout extends FrameLayout implements BorderRadiusClippable {
    public final ConstraintHelper helper;
    public final ClipPathHelper clipPathHelper = new ClipPathHelper();

    public ConstrainedFrameLayout(Context context, SizeConstraints constraints) {
        super(context);
        this.helper = new ConstraintHelper(this, constraints);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        ConstraintHelper helper = this.helper;
        View view = (View) helper.viewRef.get();
        // If the helper's reference yields no view, the method returns before super.onMeasure, so
        // no measured dimension is set in this pass.
        if (view == null) {
            return;
        }
        int maxWidth = MeasureSpec.getSize(widthSpec);
        int maxHeight = MeasureSpec.getSize(heightSpec);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Only wrapped dimensions start from 0 and grow
        // from children; the others keep the size from the incoming spec.
        boolean wControl = view.getLayoutParams().width == -2;
        boolean hControl = view.getLayoutParams().height == -2;
        int measuredWidth = wControl ? 0 : maxWidth;
        int measuredHeight = hControl ? 0 : maxHeight;
        if (wControl || hControl) {
            // Children are measured only when the view is a ViewGroup; otherwise a wrapped
            // dimension reaches resolve as 0.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    measureChild(child, widthSpec, heightSpec);
                    // The cast requires every child to carry MarginLayoutParams. For example, a
                    // child measured 100 wide with 8 left and 8 right margins contributes 116 to
                    // the width.
                    ViewGroup.MarginLayoutParams margin =
                            (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    if (wControl) {
                        measuredWidth =
                            Math.max(
                                measuredWidth,
                                child.getMeasuredWidth() + margin.leftMargin + margin.rightMargin);
                    }
                    if (hControl) {
                        measuredHeight =
                            Math.max(
                                measuredHeight,
                                child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin);
                    }
                }
            }
            // resolve runs for both dimensions whenever either one wraps. Each call gets the
            // constraint's spec and mode, the parent's maximum, and the content size computed
            // above.
            SizeConstraints constraints = helper.constraints;
            measuredWidth =
                helper.resolve(constraints.widthSpec, constraints.widthMode, maxWidth, measuredWidth);
            measuredHeight =
                helper.resolve(constraints.heightSpec, constraints.heightMode, maxHeight, measuredHeight);
            // 1073741824 is MeasureSpec.EXACTLY (1 << 30), so FrameLayout is measured at exactly
            // the resolved sizes.
            widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824);
            heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override // obfuscated.BorderRadiusClippable
    @MainThreadOnly
    public void setClipPathBorderRadius(@DimensionValue float borderRadius) {
        // getClass() acts only as a null check on the helper before the static call applies the
        // radius to this layout.
        clipPathHelper.getClass();
        ClipPathHelper.applyBorderRadius(this, borderRadius);
    }
}
