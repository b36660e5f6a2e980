/*
 * Function object that calls one of two GestureListener methods when invoked and returns S19.a
 * either way.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class CallbackDispatch implements Function0 {
    public final GestureListener callback;
    /**
     * Only 0 is special: it calls onStart, while any other value, such as 1 or 7, calls onCancel.
     */
    public final int caseIndex;

    public CallbackDispatch(GestureListener callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.callback.onStart();
                return S19.a;
            default:
                this.callback.onCancel();
                return S19.a;
        }
    }
}
