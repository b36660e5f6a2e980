/*
 * Measure policy that hands the constraints, layout direction, scheduler and children to
 * measurer.measureSize. It then reports the packed size that call returns, along with a
 * MeasuredPlacement built from measurer and the same children. Both MutableState reads discard
 * their values, so only the reads themselves take effect.
 */
package obfuscated;

import androidx.compose.ui.layout.MeasureScope;
import java.util.List;

public final class LayoutMeasurePolicy4 implements TransitionSpec {
    public final MutableState observedState;
    public final LayoutDirection2 measurer;
    public final RecomposeScheduler scheduler;
    public final MutableState observedLayoutState;

    public LayoutMeasurePolicy4(MutableState observedState, LayoutDirection2 measurer, RecomposeScheduler scheduler, MutableState observedLayoutState) {
        this.observedState = observedState;
        this.measurer = measurer;
        this.scheduler = scheduler;
        this.observedLayoutState = observedLayoutState;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        observedState.getValue();
        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        RecomposeScheduler scheduler = this.scheduler;
        long i = this.measurer.measureSize(j, layoutDirection, scheduler, list);
        observedLayoutState.getValue();
        IntSize.Companion companion = IntSize.Companion;
        // The high and low 32 bits of the packed size are the two ints passed, in that order; e.g.
        // (100L << 32) | 50 gives 100 and 50.
        return MeasureScope.q1(measureScope, (int) (i >> 32), (int) (i & 0xffffffffL), new MeasuredPlacement(this.measurer, list));
    }
}
