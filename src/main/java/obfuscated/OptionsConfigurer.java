/*
 * Stateless singleton function that calls onCreate on the StateListener it receives and then
 * returns Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class OptionsConfigurer implements Function1 {
    public static final OptionsConfigurer INSTANCE = new OptionsConfigurer();

    public OptionsConfigurer() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a StateListener fails this cast before onCreate runs.
        StateListener $this$withOptions = (StateListener) obj;
        OptionsHolder.Options options = OptionsHolder.INSTANCE;
        Intrinsics.g($this$withOptions, "$this$withOptions");
        $this$withOptions.onCreate();
        return Unit.INSTANCE;
    }
}
