package obfuscated;

import kotlin.jvm.functions.Function0;

/**
 * Reads the A08 state on every call: kind 0 returns its value as a Boolean, and any other kind
 * copies the Hw5's field a into a new Hw5.
 */
public final class StateValueSupplier implements Function0 {
    public final int kind;
    public final A08 source;

    public StateValueSupplier(A08 state, int kind) {
        this.kind = kind;
        this.source = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        A08 state = this.source;
        switch (this.kind) {
            case 0:
                Boolean flag = (Boolean) state.getValue();
                flag.booleanValue();
                return flag;
            default:
                yt companion = sj7.a;
                long packedValue = ((Hw5) state.getValue()).a;
                return new Hw5(packedValue);
        }
    }
}
