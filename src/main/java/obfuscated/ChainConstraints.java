/*
 * Applies this helper's vertical anchors to each referenced object. Each object's vertical
 * constraints are cleared, then its top and bottom are anchored from the helper's fields, and a
 * vertical bias other than the default is copied over.
 */
package obfuscated;

public class ChainConstraints extends HelperGroup {

	public float verticalBias = 0.5f;

	@Override
	public final void apply() {
		for (Object obj : this.references) {
			AnchorReference reference = this.state.reference(obj);
			// Clearing first stops earlier vertical anchors from staying in place next to the new
			// ones.
			reference.clearVertical();

			// The top prefers topToTop, then topToBottom; with neither set it falls back to
			// topToTop(0). The bottom follows the same pattern, preferring bottomToTop.
			if (this.topToTop != null) {
				reference.topToTop(this.topToTop);
			} else if (this.topToBottom != null) {
				reference.lastAnchor = LayoutState.Anchor.TOP_TO_BOTTOM;
				reference.topToBottom = this.topToBottom;
			} else {
				reference.topToTop(0);
			}

			if (this.bottomToTop != null) {
				reference.lastAnchor = LayoutState.Anchor.BOTTOM_TO_TOP;
				reference.bottomToTop = this.bottomToTop;
			} else if (this.bottomToBottom != null) {
				reference.bottomToBottom(this.bottomToBottom);
			} else {
				reference.bottomToBottom(0);
			}

			// Only a bias other than 0.5 is written to the reference
			float bias = this.verticalBias;
			if (bias != 0.5f) {
				reference.verticalBias = bias;
			}
		}
	}

	public ChainConstraints(LayoutState layoutState, LayoutState.HelperKind helperKind) {
		super(layoutState, helperKind);
	}
}
