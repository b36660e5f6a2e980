/*
 * Holds every argument of a deferred layout call and replays that call when invoked with a
 * Composer. The caseIndex field chooses between the vertical and the horizontal layout. The
 * constructor only stores its parameters. invoke reads them back and forwards them to
 * LayoutComposablesKt, together with the passed Composer and adjusted changed flags. The content
 * field is typed Object because it holds the arrangement for whichever layout is picked.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeScreenItem implements TwoArgFunction {
    public final int caseIndex;
    public final LayoutState state;
    public final Modifier modifier;
    public final PaddingValues3 style;
    public final SpacingResolver padding;
    public final int flags;
    public final float weight;
    /**
     * Must be an AlignmentSpec.HorizontalArrangement when caseIndex is 0 and an
     * AlignmentSpec.VerticalArrangement otherwise, or invoke throws ClassCastException.
     */
    public final Object content;
    public final AnimatedScroller colors;
    public final boolean enabled;
    public final DefaultRangeOps shape;
    public final PlacementStrategy measure;
    public final ComposeLayout slot;
    /**
     * Stored changed bits; invoke sets bit 0 and passes the result through
     * ComposeBits.updateChangedFlags before forwarding it.
     */
    public final int changed;

    public ComposeScreenItem(LayoutState layoutState, Modifier modifier, PaddingValues3 paddingValues3, SpacingResolver spacingResolver, int flags, float weight, Object content, AnimatedScroller animatedScroller, boolean enabled, DefaultRangeOps defaultRangeOps, PlacementStrategy placementStrategy, ComposeLayout composeLayout, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = layoutState;
        this.modifier = modifier;
        this.style = paddingValues3;
        this.padding = spacingResolver;
        this.flags = flags;
        this.weight = weight;
        this.content = content;
        this.colors = animatedScroller;
        this.enabled = enabled;
        this.shape = defaultRangeOps;
        this.measure = placementStrategy;
        this.slot = composeLayout;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        int changedFlags = this.changed;
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        int changedInstance = ComposeBits.updateChangedFlags(changedFlags | 1);
        // Only 0 selects the vertical layout; every other index, negatives included, falls through
        // to the horizontal one.
        switch (index) {
            case 0:
                ((Integer) changedArg).intValue();
                LayoutState layoutState = this.state;
                PaddingValues3 paddingValues3 = this.style;
                DefaultRangeOps defaultOps = this.shape;
                ComposeLayout composeLayout = this.slot;
                LayoutComposablesKt.VerticalLayoutWithDefaults(layoutState, this.modifier, paddingValues3, this.padding, this.flags, this.weight, (AlignmentSpec.HorizontalArrangement) this.content, this.colors, this.enabled, defaultOps, this.measure, composeLayout, composer, changedInstance);
                return VoidResult.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                LayoutState layoutState2 = this.state;
                PaddingValues3 paddingValues32 = this.style;
                DefaultRangeOps defaultOps2 = this.shape;
                ComposeLayout composeLayout2 = this.slot;
                LayoutComposablesKt.HorizontalLayoutWithDefaults(layoutState2, this.modifier, paddingValues32, this.padding, this.flags, this.weight, (AlignmentSpec.VerticalArrangement) this.content, this.colors, this.enabled, defaultOps2, this.measure, composeLayout2, composer, changedInstance);
                return VoidResult.INSTANCE;
        }
    }
}
