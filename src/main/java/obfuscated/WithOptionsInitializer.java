/*
 * Stateless singleton Function1 that drives a StateListener through onCreate, then
 * onSelectionChanged with UpdateReason.INSTANCE, then onFinish, and returns Unit.INSTANCE.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class WithOptionsInitializer implements Function1 {
    public static final WithOptionsInitializer INSTANCE = new WithOptionsInitializer();

    public WithOptionsInitializer() {
    }

    @Override
    public final Object invoke(Object obj) {
        StateListener stateListener = (StateListener) obj;
        OptionsConfig.Companion withOptions = OptionsConfig.COMPANION;
        Intrinsics.checkNotNullParameter(stateListener, "$this$withOptions");
        stateListener.onCreate();
        stateListener.onSelectionChanged(UpdateReason.INSTANCE);
        stateListener.onFinish();
        return Unit.INSTANCE;
    }
}
