/*
 * Function that sends gesture data to a listener, choosing its action by the kind given at
 * construction. Kind 0 reads the packed long from a NoopBudget and passes it to onProgress. Every
 * other kind computes the pan offset of a PointerEventHit, passes it to onSeek and then consumes
 * the event. Each branch returns Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class LongValueConsumer implements Function1 {
    public final int kind;
    public final GestureListener listener;

    public LongValueConsumer(GestureListener gestureListener, int i) {
        this.kind = i;
        this.listener = gestureListener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 1, 2 and any other value run identical seek steps, so only 0 behaves differently.
        switch (this.kind) {
            case 0:
                long packedValue = ((NoopBudget) obj).packedValue;
                this.listener.onProgress(packedValue);
                return Unit.INSTANCE;
            case 1:
                PointerEventHit pointerEventHit = (PointerEventHit) obj;
                // The offset is computed with false as the second argument in every seek branch.
                long panOffset = GestureStateKt.getPanOffset(pointerEventHit, false);
                this.listener.onSeek(panOffset);
                // The event is consumed only after the listener has received its offset.
                pointerEventHit.consume();
                return Unit.INSTANCE;
            case 2:
                PointerEventHit pointerEventHit2 = (PointerEventHit) obj;
                long panOffset2 = GestureStateKt.getPanOffset(pointerEventHit2, false);
                this.listener.onSeek(panOffset2);
                pointerEventHit2.consume();
                return Unit.INSTANCE;
            default:
                PointerEventHit pointerEventHit3 = (PointerEventHit) obj;
                long panOffset3 = GestureStateKt.getPanOffset(pointerEventHit3, false);
                this.listener.onSeek(panOffset3);
                pointerEventHit3.consume();
                return Unit.INSTANCE;
        }
    }
}
