/*
 * A one-argument callback that writes a derived value into a mutable state. Kind 0 stores the
 * larger of the argument's value and the stored float. Any other kind multiplies both halves of a
 * packed size by that float and stores the result only when it differs.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class MeasuredSizeLambda implements Function1 {
    public final float minHeight;
    public final MutableValueState heightState;
    public final int kind;

    public MeasuredSizeLambda(float f, MutableValueState mutableState, int i) {
        this.kind = i;
        this.minHeight = f;
        this.heightState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableValueState mutableState;
        float f;
        float f2;
        switch (this.kind) {
            case 0:
                Dimens4 dimens4 = (Dimens4) obj;
                mutableState = this.heightState;
                mutableState.setValue(new Dimens4(Math.max(this.minHeight, dimens4.value)));
                return Unit.INSTANCE;
            default:
                // The high 32 bits hold the first float and the low 32 bits the second. Example: a
                // 100 by 50 size with factor 2 gives 200 by 100.
                long packedValue = ((Size2) obj).packedValue;
                f = Float.intBitsToFloat((int) (packedValue >> 32));
                f2 = this.minHeight;
                float f3 = f * f2;
                long packedValue2 = ((Size2) obj).packedValue;
                float intBitsToFloat3 = Float.intBitsToFloat((int) (packedValue2 & 4294967295L));
                float f4 = f2 * intBitsToFloat3;
                mutableState = this.heightState;
                // Skipping the write when both scaled values already equal the current state
                // avoids a needless state update.
                if (Float.intBitsToFloat((int) (((Size2) mutableState.getValue()).packedValue >> 32)) != f3 || Float.intBitsToFloat((int) (((Size2) mutableState.getValue()).packedValue & 4294967295L)) != f4) {
                    // Pack both floats into one long: first in the high 32 bits, second in the low 32 bits.
                    long packed = (long) Float.floatToRawIntBits(f3) << 32 | Float.floatToRawIntBits(f4) & 0xffffffffL;
                    mutableState.setValue(new Size2(packed));
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
