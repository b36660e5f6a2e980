/*
 * Adapts a two-argument transform into a one-argument Kotlin function, with the behaviour picked
 * by kind. Kinds 0 to 2 take a pointer change and read its pan offset. They pass the change to the
 * transform together with the whole offset wrapped in DragAmount, its x half, or its y half. They
 * then consume the change and return Unit. Any other kind unpacks an Object array and returns
 * whatever the transform gives for its first two elements.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Function1 {
    public final int kind;
    public final TwoArgFunction transform;

    public DispatchingFunction(int i, TwoArgFunction function2) {
        this.kind = i;
        this.transform = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PointerEventHit change = (PointerEventHit) obj;
                long panOffset = GestureStateKt.getPanOffset(change, false);
                DragAmount dragAmount = new DragAmount(panOffset);
                this.transform.invoke(change, dragAmount);
                change.consume();
                return Unit.INSTANCE;
            case 1:
                PointerEventHit change2 = (PointerEventHit) obj;
                // high 32 bits hold the x component
                Float dragX = Float.intBitsToFloat((int) (GestureStateKt.getPanOffset(change2, false) >> 32));
                this.transform.invoke(change2, dragX);
                change2.consume();
                return Unit.INSTANCE;
            case 2:
                PointerEventHit change3 = (PointerEventHit) obj;
                // low 32 bits hold the y component
                Float dragY = Float.intBitsToFloat((int) (GestureStateKt.getPanOffset(change3, false) & 0xffffffffL));
                this.transform.invoke(change3, dragY);
                change3.consume();
                return Unit.INSTANCE;
            default:
                // The array must hold at least two elements, or the indexing below throws.
                Object[] args = (Object[]) obj;
                TwoArgFunction twoArgFunction = this.transform;
                Intrinsics.checkNotNullParameter(twoArgFunction, "$transform");
                Intrinsics.checkNotNullParameter(args, "it");
                return twoArgFunction.invoke(args[0], args[1]);
        }
    }
}
