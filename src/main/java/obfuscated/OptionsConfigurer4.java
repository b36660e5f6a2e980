/*
 * Stateless shared function that takes a state listener as receiver and rejects null. It runs a
 * fixed sequence on it: attach, default update reason, standard mode, stop, no verbosity, reset,
 * start, save state and detach. It then returns the unit result.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class OptionsConfigurer4 implements Function1 {

   public static final OptionsConfigurer4 INSTANCE = new OptionsConfigurer4();

   public OptionsConfigurer4() {
   }

   @Override
   public final Object invoke(Object argument) {
      StateListener listener = (StateListener)argument;
      OptionsScope.Defaults defaultValue = OptionsScope.DEFAULTS;
      NullChecks.checkParameterNotNull(listener, "$this$withOptions");
      listener.onAttach();
      listener.setUpdateReason(UpdateReason.DEFAULT);
      listener.setMode(ModeOptions.Standard.INSTANCE);
      listener.onStop();
      listener.setLevel(Verbosity.NONE);
      listener.reset();
      listener.onStart();
      listener.onSaveState();
      listener.onDetach();
      return UnitResult.INSTANCE;
   }
}
