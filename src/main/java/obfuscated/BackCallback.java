/*
 * Adapts a Kotlin no-argument function to Android's OnBackInvokedCallback, so a back invocation
 * runs the stored callback. kind picks one of three branches, and each branch ends by invoking it.
 */
package obfuscated;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Function0 callback;

    public BackCallback(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void onBackInvoked() {
        Function0 function0 = this.callback;
        switch (this.kind) {
            case 0:
                int marker = BackCallbackRegistry.sentinel;
                // Only kind 0 tolerates a null callback; kind 1 and any other kind invoke it
                // directly and need it non-null.
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            case 1:
                int level = PredictiveBack.Holder.level;
                function0.invoke();
                return;
            default:
                BackInvoker.Impl impl = BackInvoker.Impl.INSTANCE;
                function0.invoke();
                return;
        }
    }
}
