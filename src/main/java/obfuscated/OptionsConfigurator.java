/*
 * Singleton options callback that takes a StateListener, combines its current selection with the
 * primary and secondary excluded names via SetsKt.plus, hands the result to onRestore, and returns
 * Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class OptionsConfigurator implements Function1 {
  public static final OptionsConfigurator INSTANCE = new OptionsConfigurator();

  public OptionsConfigurator() {
  }

  @Override
  public final Object invoke(Object obj) {
    StateListener $this$withOptions = (StateListener) obj;
    int i = OptionsFlags.FLAGS;
    Intrinsics.checkNotNullParameter($this$withOptions, "$this$withOptions");
    $this$withOptions.onRestore(SetsKt.plus($this$withOptions.getSelection(), (Iterable) CollectionUtils.asList(new FqName[]{OptionKeys.Names.primaryExcludedName, OptionKeys.Names.secondaryExcludedName})));
    return Unit.INSTANCE;
  }
}
