/*
 * Gives every widget referenced by the chain helper the same start and end anchors and an optional
 * bias, replacing whatever constraints each widget had before.
 */
package obfuscated;

public class ConstraintChainSetter extends ChainHelper {
    /**
     * The default of 0.5 counts as unset, because apply only writes a bias that differs from it.
     */
    public float bias = 0.5f;

    public ConstraintChainSetter(LayoutState chainHeadWidget, LayoutState.HelperType orientation) {
        super(chainHeadWidget, orientation);
    }

    public void apply() {
        for (Object widget : references) {
            WidgetConstraints constraints = state.constraints(widget);
            // Clearing first stops a widget's earlier constraints from mixing with the ones set
            // below.
            constraints.clear();
            // On the start side startToStart takes priority over startToEnd, and with neither set
            // the widget falls back to startToStart(0).
            Object pair = startToStart;
            if (pair != null) {
                constraints.startToStart(pair);
            } else {
                pair = startToEnd;
                if (pair != null) {
                    // startToEnd is assigned directly rather than through a method, so
                    // lastConstraint is recorded by hand.
                    constraints.lastConstraint = LayoutState.ConstraintType.START_TO_END;
                    constraints.startToEnd = pair;
                } else {
                    constraints.startToStart(0);
                }
            }
            // The end side mirrors the start: endToStart takes priority, then endToEnd, and
            // otherwise endToEnd(0).
            pair = endToStart;
            if (pair != null) {
                constraints.lastConstraint = LayoutState.ConstraintType.END_TO_START;
                constraints.endToStart = pair;
            } else {
                pair = endToEnd;
                if (pair != null) {
                    constraints.endToEnd(pair);
                } else {
                    constraints.endToEnd(0);
                }
            }
            float bias = this.bias;
            if (bias != 0.5f) {
                constraints.bias = bias;
            }
        }
    }
}
