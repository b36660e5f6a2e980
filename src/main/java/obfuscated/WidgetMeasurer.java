/*
 * Drives measurement of layout widgets. It collects children whose width or height uses
 * match-constraint behavior. It also resizes a container and asks the held layout to lay out its
 * children. Single widgets are measured through a Measurer supplied by the caller. One Measure
 * object is reused for every widget, so its fields hold only the inputs and results of the latest
 * measure call.
 */
package obfuscated;

import java.util.ArrayList;

public class WidgetMeasurer {
    public final Measure measure = new Measure();
    /**
     * Cleared and refilled on each collectMatchConstraints call.
     */
    public final ArrayList<BorderLayoutScope> matchConstraintWidgets = new ArrayList<BorderLayoutScope>();
    public final WidgetContainer layout;


    /**
     * Holds the inputs (the behaviors and current dimensions) and the results that the Measurer
     * fills in (measured width, height, baseline and success); measure copies those results back
     * onto the widget.
     */
    public static class Measure {
        public BorderLayoutScope.DimensionBehavior horizontalBehavior;
        public BorderLayoutScope.DimensionBehavior verticalBehavior;
        public int horizontalDimension;
        public int verticalDimension;

        public int measuredWidth;
        public int measuredHeight;
        public boolean measuredHasBaseline;
        public int measuredBaseline;
        public int layoutPass;

        public boolean measureSuccess;
    }

    public interface Measurer {
        void measure(BorderLayoutScope widget, Measure m);
        void didMeasures();
    }

    public WidgetMeasurer(WidgetContainer container) {
        this.layout = container;
    }

    public final void collectMatchConstraints(WidgetContainer container) {
        this.matchConstraintWidgets.clear();

        // Index 0 of dimensionBehaviors is horizontal and index 1 is vertical. A widget that
        // matches on either axis or both is added once.
        int count = container.children.size();
        for (int i = 0; i < count; i++) {
            BorderLayoutScope widget = (BorderLayoutScope) container.children.get(i);
            BorderLayoutScope.DimensionBehavior horizontal = widget.dimensionBehaviors[0];
            BorderLayoutScope.DimensionBehavior vertical = widget.dimensionBehaviors[1];

            if (horizontal == BorderLayoutScope.DimensionBehavior.MATCH_CONSTRAINT || vertical == BorderLayoutScope.DimensionBehavior.MATCH_CONSTRAINT) {
                this.matchConstraintWidgets.add(widget);
            }
        }

        // Set on every call, even when no widget was collected.
        container.dependencyGraph.needsRebuild = true;
    }

    public final void performLayout(WidgetContainer container, int layoutPass, int width, int height) {
        // The minimums are saved and zeroed while the new size is set, then restored with negative
        // values clamped to zero. For example, a saved minWidth of -5 comes back as 0.
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        // The pass number is written to the held layout, not to the container argument, before
        // that layout lays out its children.
        this.layout.pass = layoutPass;
        this.layout.layoutChildren();
    }

    public final boolean measure(int level, Measurer measurer, BorderLayoutScope widget) {
        measure.horizontalBehavior = widget.dimensionBehaviors[0];
        measure.verticalBehavior = widget.dimensionBehaviors[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();

        measure.measureSuccess = false;
        measure.layoutPass = level;

        boolean horizontalMatchConstraints = measure.horizontalBehavior == BorderLayoutScope.DimensionBehavior.MATCH_CONSTRAINT;
        boolean verticalMatchConstraints = measure.verticalBehavior == BorderLayoutScope.DimensionBehavior.MATCH_CONSTRAINT;
        // A ratio applies only on an axis that is match-constraint and has a positive
        // dimensionRatio.
        boolean horizontalUseRatio = horizontalMatchConstraints && widget.dimensionRatio > 0;
        boolean verticalUseRatio = verticalMatchConstraints && widget.dimensionRatio > 0;

        // We need to force the size to be calculated in a first pass if we are using a ratio
        // along with MATCH_CONSTRAINT. So we replace the MATCH_CONSTRAINT by FIXED.
        if (horizontalUseRatio && widget.matchConstraintDefaults[0] == 4) {
            measure.horizontalBehavior = BorderLayoutScope.DimensionBehavior.FIXED;
        }
        if (verticalUseRatio && widget.matchConstraintDefaults[1] == 4) {
            measure.verticalBehavior = BorderLayoutScope.DimensionBehavior.FIXED;
        }

        // The Measurer fills in the measured size, baseline and success flag. The widget takes the
        // size and baseline values below even when measureSuccess stays false.
        measurer.measure(widget, measure);

        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        widget.setBaselineDistance(measure.measuredBaseline);

        // Reset so that the shared Measure does not carry this pass number into its next use.
        measure.layoutPass = 0;

        return measure.measureSuccess;
    }
}
