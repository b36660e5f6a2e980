/*
 * Collects flow-layout settings in fields and copies them onto a lazily created FlowWidget when
 * apply runs. Each setting has a sentinel default, and apply copies only values that differ from
 * it, so unset settings leave the widget's own values in place. orientation and wrapMode are the
 * exceptions and are always copied. getWidget must hand out the same widget each time, so that
 * apply and later callers share one instance.
 */
package obfuscated;

import java.util.HashMap;

public class FlowLayoutHelper extends ConstraintHelper {
    public HashMap horizontalAlignMap;
    public FlowWidget helperWidget;
    public HashMap verticalAlignMap;
    public HashMap wrapMap;
    public int wrapMode = 0;
    /**
     * Sentinels used by apply: -1 for maxElementsWrap, the int biases, the gaps and the first
     * styles; 0 for align, padding and gap spacing; 2 for the two styles; 0.5f for the floats.
     */
    public int horizontalBias = -1;
    public int verticalBias = -1;
    public int horizontalGap = -1;
    public int verticalGap = -1;
    public int firstHorizontalStyle = -1;
    public int firstVerticalStyle = -1;
    public int horizontalStyle = 2;
    public int verticalStyle = 2;
    public int horizontalPadding = 0;
    public int verticalPadding = 0;
    public int horizontalAlign = 0;
    public int verticalAlign = 0;
    public int horizontalGapSpacing = 0;
    public int verticalGapSpacing = 0;
    public int maxElementsWrap = -1;
    public int orientation = 0;
    public float horizontalBiasPercent = 0.5f;
    public float verticalBiasPercent = 0.5f;
    public float verticalBiasFactor = 0.5f;
    public float horizontalBiasFactor = 0.5f;

    /**
     * orientation stays 0 unless the orientation argument is VERTICAL_FLOW, which sets it to 1.
     */
    public FlowLayoutHelper(LayoutSystem system, LayoutSystem.Orientation orientation) {
        super(system, orientation);
        LayoutSystem.Orientation orientation2 = LayoutSystem.Orientation.VERTICAL_FLOW;
        if (orientation == orientation2) {
            this.orientation = 1;
        }
    }

    @Override
    public final void apply() {
        // Called first so that helperWidget exists before use; on a first apply the field is still
        // null, and applyToWidget and the writes below would fail without this call.
        getWidget();
        applyToWidget(this.helperWidget);
        FlowWidget flowWidget = this.helperWidget;
        int i = this.orientation;
        flowWidget.orientation = i;
        flowWidget.wrapMode = this.wrapMode;
        int i2 = this.maxElementsWrap;
        // For example, maxElementsWrap left at -1 keeps the widget's own value, while 4 is copied;
        // a value equal to the sentinel can never be pushed this way.
        if (i2 != -1) {
            flowWidget.maxElementsWrap = i2;
        }
        int i3 = this.horizontalAlign;
        if (i3 != 0) {
            flowWidget.horizontalAlign = i3;
        }
        int i4 = this.horizontalGapSpacing;
        if (i4 != 0) {
            flowWidget.horizontalGapSpacing = i4;
        }
        int i5 = this.verticalAlign;
        if (i5 != 0) {
            flowWidget.verticalAlign = i5;
        }
        int i6 = this.verticalGapSpacing;
        if (i6 != 0) {
            flowWidget.verticalGapSpacing = i6;
        }
        int i7 = this.verticalPadding;
        if (i7 != 0) {
            flowWidget.verticalPadding = i7;
        }
        int i8 = this.horizontalPadding;
        if (i8 != 0) {
            flowWidget.horizontalPadding = i8;
        }
        float f = this.horizontalBiasValue;
        // Exact float comparison: only exactly 0.5f counts as unset, so 0.5f set on purpose is not
        // copied, while 0.50001f is.
        if (f != 0.5f) {
            flowWidget.horizontalBiasValue = f;
        }
        float f2 = this.verticalBiasFactor;
        if (f2 != 0.5f) {
            flowWidget.verticalBiasFactor = f2;
        }
        float f3 = this.horizontalBiasFactor;
        if (f3 != 0.5f) {
            flowWidget.horizontalBiasFactor = f3;
        }
        float f4 = this.verticalBiasValue;
        if (f4 != 0.5f) {
            flowWidget.verticalBiasValue = f4;
        }
        float f5 = this.horizontalBiasPercent;
        if (f5 != 0.5f) {
            flowWidget.horizontalBiasPercent = f5;
        }
        float f6 = this.verticalBiasPercent;
        if (f6 != 0.5f) {
            flowWidget.verticalBiasPercent = f6;
        }
        int i9 = this.verticalStyle;
        // The two styles use 2 as their unset marker, unlike the -1 used by the first styles
        // below.
        if (i9 != 2) {
            flowWidget.verticalStyle = i9;
        }
        int i10 = this.horizontalStyle;
        if (i10 != 2) {
            flowWidget.horizontalStyle = i10;
        }
        int i11 = this.horizontalBias;
        if (i11 != -1) {
            flowWidget.horizontalBias = i11;
        }
        int i12 = this.verticalBias;
        if (i12 != -1) {
            flowWidget.verticalBias = i12;
        }
        int i13 = this.horizontalGap;
        if (i13 != -1) {
            flowWidget.horizontalGap = i13;
        }
        int i14 = this.verticalGap;
        if (i14 != -1) {
            flowWidget.verticalGap = i14;
        }
        int i15 = this.firstHorizontalStyle;
        if (i15 != -1) {
            flowWidget.firstHorizontalStyle = i15;
        }
        int i16 = this.firstVerticalStyle;
        if (i16 != -1) {
            flowWidget.firstVerticalStyle = i16;
        }
        // endApply comes last, after every setting has reached the widget.
        endApply();
    }

    @Override
    public final WidgetBase getWidget() {
        // Creates the FlowWidget once and returns that same instance on later calls, so settings
        // applied earlier stay on it.
        if (this.helperWidget == null) {
            this.helperWidget = new FlowWidget();
        }
        return this.helperWidget;
    }
}
