/*
 * Function1 that sends OptionValue.Default.INSTANCE to the StateListener it receives and returns
 * Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class OptionsConfigurer3 implements Function1 {
    static {
        new OptionsConfigurer3();
    }

    public OptionsConfigurer3() {
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException.
        StateListener listener = (StateListener) obj;
        listener.onEvent(OptionValue.Default.INSTANCE);
        return Unit.INSTANCE;
    }
}
