/*
 * Adapts a stored predicate to Android's text inclusion strategy: each segment test passes both
 * rectangles to the predicate and returns its Boolean result.
 */
package obfuscated;

import android.graphics.RectF;
import android.text.Layout;

public final class SegmentInclusionStrategy implements Layout.TextInclusionStrategy {
    public final LambdaDispatcher4 predicate;

    public SegmentInclusionStrategy(LambdaDispatcher4 lambdaDispatcher4) {
        this.predicate = lambdaDispatcher4;
    }

    @Override // android.text.Layout.TextInclusionStrategy
    public final boolean isSegmentInside(RectF rectF, RectF rectF2) {
        LambdaDispatcher4 predicate = this.predicate;
        TextDefaults defaults = TextDefaults.INSTANCE;
        // The predicate must return a non-null Boolean, since the result is unboxed.
        return (Boolean) predicate.invoke(rectF, rectF2);
    }
}
