/*
 * A single Function1 type whose behaviour is chosen by the variant fixed at construction, so one
 * class can stand in for many small lambdas. Variants 0–2, 27 and 28 wrap a non-null Bundle in a
 * new object. Variants 3, 4, 7 and the default take a SemanticsScope and return Unit. Most of the
 * others convert values to and from AnimationVector1D or AnimationVector2D, often by splitting or
 * rebuilding a long that packs two 32-bit halves. The pairs 9/26, 10/11, 12/13, 14/15, 16/17,
 * 18/19, 20/21, 22/23 and 24/25 convert in opposite directions.
 */
package obfuscated;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueConverterLambda implements Function1 {
    public final int variant;

    public ValueConverterLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = obj;
        // Any variant outside 0–28, including a negative one, reaches the default branch, which
        // expects a SemanticsScope.
        switch (i) {
            case 0:
                Bundle it = (Bundle) obj2;
                // A null Bundle throws here before any wrapper is built; variants 1, 2, 27 and 28
                // use the same guard.
                Intrinsics.checkNotNullParameter(it, "it");
                return new SavedState(it);
            case 1:
                Bundle it2 = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(it2, "it");
                return new HelpFragment(it2);
            case 2:
                Bundle it3 = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(it3, "it");
                return new TopUpDirectDebitFragment(it3);
            case 3:
                SemanticsScope semantics = (SemanticsScope) obj2;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsKt.applySemantics(semantics);
                return Unit.INSTANCE;
            case 4:
                SemanticsScope semantics2 = (SemanticsScope) obj2;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                // Checks the receiver but changes nothing, unlike variants 3 and 7.
                return Unit.INSTANCE;
            case 5:
                ConstantTarget $this$TrackIntersection = (ConstantTarget) obj2;
                // Registers the target with the lazily obtained SnapshotStateObserver, passing the
                // shared defaultSpec as the second argument and null as the third.
                ValueConverterLambda defaultSpec = AnimatedTransitionUtils.defaultSpec;
                ((SnapshotStateObserver) ((ValueHolder5) AnimatedTransitionUtils.lazyProvider).getValue()).observeReads($this$TrackIntersection, AnimatedTransitionUtils.defaultSpec, null);
                return Unit.INSTANCE;
            case 6:
                Function0 it4 = (Function0) obj2;
                ValueConverterLambda defaultSpec2 = AnimatedTransitionUtils.defaultSpec;
                // Runs the given function at once and discards its result.
                it4.invoke();
                return Unit.INSTANCE;
            case 7:
                SemanticsScope semantics3 = (SemanticsScope) obj2;
                Intrinsics.checkNotNullParameter(semantics3, "$this$semantics");
                SemanticsKt.applySemantics(semantics3);
                return Unit.INSTANCE;
            case 8:
                char c = ((Character) obj2).charValue();
                CharFilter charFilter = CharFilter.instance;
                // Yields true when the one-character string does not match CharFilter's pattern,
                // so the result flags characters the filter rejects.
                return Boolean.valueOf(!CharFilter.filter.matches(String.valueOf(c)));
            case 9:
                return new AnimationVector1D(((Float) obj2).floatValue());
            case 10:
                // The int is widened to float; variant 11 casts it back, truncating toward zero,
                // so an animated value of 2.9 becomes 2.
                return new AnimationVector1D(((Integer) obj2).intValue());
            case 11:
                return Integer.valueOf((int) ((AnimationVector1D) obj2).value);
            case 12:
                return new AnimationVector1D(((Dimens4) obj2).value);
            case 13:
                return new Dimens4(((AnimationVector1D) obj2).value);
            case 14:
                DpOffset it5 = (DpOffset) obj2;
                float x = DpOffset.getX(it5.packedValue);
                float y = DpOffset.getY(it5.packedValue);
                return new AnimationVector2D(x, y);
            case 15:
                AnimationVector2D it6 = (AnimationVector2D) obj2;
                float v1 = it6.v1;
                Dimens4.Companion companion3 = Dimens4.Companion;
                float v2 = it6.v2;
                // Packs both floats' raw bits into one long
                long packedValue = (long) Float.floatToRawIntBits(v1) << 32 | 4294967295L & Float.floatToRawIntBits(v2);
                return new DpOffset(packedValue);
            case 16:
                Size2 it7 = (Size2) obj2;
                // The width's float bits sit in the high 32 bits and the height's in the low 32,
                // the same layout variant 17 writes.
                float width = Float.intBitsToFloat((int) (it7.packedValue >> 32));
                float height = Float.intBitsToFloat((int) (it7.packedValue & 4294967295L));
                return new AnimationVector2D(width, height);
            case 17:
                AnimationVector2D it8 = (AnimationVector2D) obj2;
                float width2 = it8.v1;
                float height2 = it8.v2;
                // Masking the second int to its low 32 bits stops sign extension from filling the
                // high half; without it, a negative height would set all upper bits and erase the
                // width.
                long packedSize = (long) Float.floatToRawIntBits(width2) << 32 | 4294967295L & Float.floatToRawIntBits(height2);
                return new Size2(packedSize);
            case 18:
                NoopBudget it9 = (NoopBudget) obj2;
                float x2 = Float.intBitsToFloat((int) (it9.packedValue >> 32));
                float y2 = Float.intBitsToFloat((int) (it9.packedValue & 4294967295L));
                return new AnimationVector2D(x2, y2);
            case 19:
                AnimationVector2D it10 = (AnimationVector2D) obj2;
                float x3 = it10.v1;
                float y3 = it10.v2;
                long packedOffset = (long) Float.floatToRawIntBits(x3) << 32 | 4294967295L & Float.floatToRawIntBits(y3);
                return new NoopBudget(packedOffset);
            case 20:
                long it11 = ((FloatPairState) obj2).packedValue;
                // Here the halves are read as plain ints rather than float bits, then widened to
                // float for the vector.
                return new AnimationVector2D((int) (it11 >> 32), (int) (it11 & 4294967295L));
            case 21:
                AnimationVector2D it12 = (AnimationVector2D) obj2;
                // Each component is rounded to the nearest int before packing, so 2.5 becomes 3
                // and -1.4 becomes -1.
                long packedIntOffset = (long) Math.round(it12.v1) << 32 | 4294967295L & Math.round(it12.v2);
                return new FloatPairState(packedIntOffset);
            case 22:
                long j = ((IntSize) obj2).packedValue;
                return new AnimationVector2D((int) (j >> 32), (int) (j & 4294967295L));
            case 23:
                AnimationVector2D twoWayConverter = (AnimationVector2D) obj2;
                int round = Math.round(twoWayConverter.v1);
                // Negative rounded sizes are clamped to zero; for example, v1 = -0.7 rounds to -1
                // and is stored as 0.
                int width3 = round < 0 ? 0 : round;
                int round2 = Math.round(twoWayConverter.v2);
                int height3 = round2 >= 0 ? round2 : 0;
                // Width goes in the high 32 bits and height in the low 32, matching how variant 22
                // reads them.
                return new IntSize(height3 & 4294967295L | (long) width3 << 32);
            case 24:
                Rect3 source = (Rect3) obj2;
                // Copies the four edges one by one; variant 25 performs the reverse copy.
                return new Rect2(source.left, source.top, source.right, source.bottom);
            case 25:
                Rect2 source2 = (Rect2) obj2;
                return new Rect3(source2.left, source2.top, source2.right, source2.bottom);
            case 26:
                // Boxes the single component, reversing variant 9.
                return Float.valueOf(((AnimationVector1D) obj2).value);
            case 27:
                Bundle bundle = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(bundle, "it");
                return new ParcelBundle(bundle);
            case 28:
                Bundle bundle2 = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(bundle2, "it");
                return new LoginOwner(bundle2);
            default:
                SemanticsScope semantics4 = (SemanticsScope) obj2;
                Intrinsics.checkNotNullParameter(semantics4, "$this$semantics");
                SemanticsKt.applyAlternateSemantics(semantics4);
                return Unit.INSTANCE;
        }
    }
}
