/*
 * Shared stateless function that, given an OptionsBuilder receiver, calls onCreate and then
 * reports a selection change with UpdateReason.INSTANCE, returning Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class OptionsConfigurer2 implements Function1 {

    public static final OptionsConfigurer2 INSTANCE = new OptionsConfigurer2();

    public OptionsConfigurer2() {
    }

    @Override
    public final Object invoke(Object obj) {
        OptionsBuilder $this$withOptions = (OptionsBuilder) obj;
        OptionsScope.Companion options = OptionsScope.Companion;
        ParamChecks.checkParameter($this$withOptions, "$this$withOptions");
        // On every invocation onCreate is called before onSelectionChanged.
        $this$withOptions.onCreate();
        $this$withOptions.onSelectionChanged(UpdateReason.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
