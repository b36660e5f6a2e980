/*
 * Supplies a value chosen by a fixed kind code each time it is invoked, mostly new default objects
 * or shared constants. Several branches read a static field into a local and return null or a
 * constant; reading the field still forces its class to be initialized first. Constructing
 * branches return a fresh object on every call, so this class does no caching itself.
 */
package obfuscated;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

public final class LazyValueFactory implements Function0 {
  public final int kind;

  public LazyValueFactory(int i) {
    this.kind = i;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        ValueLocal local = ContentLocals.LOCAL;
        return null;
      }
      case 1: {
        ValueLocal local = LayoutLocals.LOCAL;
        return null;
      }
      case 2: {
        ModuleHolder moduleHolder = ScreenMetrics.displayMetrics;
        // Resources.getSystem() gives metrics for the whole device display, not adjusted to any
        // particular window or context configuration.
        return Resources.getSystem().getDisplayMetrics();
      }
      case 3:
        return new ContentState(0);
      case 4:
        return new StateHolderImpl();
      case 5: {
        StaticLocal local = StateLocals.LOCAL;
        return null;
      }
      case 6: {
        ValueLocal local = ProviderLocals.LOCAL;
        return new ProviderImpl(0);
      }
      case 7: {
        StaticLocal local = ConfigLocals.LOCAL;
        return null;
      }
      case 8:
        return ConfigDefault.DEFAULT;
      case 9:
        return new ListHolder();
      case 10:
        return new ListImpl();
      case 11: {
        StaticLocal local = ListLocals.LOCAL;
        return null;
      }
      case 12:
        return UnitValue.INSTANCE;
      case 13: {
        StaticLocal local = StyleLocals.LOCAL;
        return StyleSetLocals.LOCAL;
      }
      // Kinds 14 and 15 each build a new DurationHolder holding 0L, so two calls yield equal
      // content but never the same instance.
      case 14:
        return new DurationHolder(0L);
      case 15:
        return new DurationHolder(0L);
      case 16:
        return ColorHolder.DEFAULT;
      case 17: {
        ModuleHolder moduleHolder = FocusLocals.LOCAL;
        return new androidx.compose.ui.focus.u();
      }
      case 18: {
        ModuleHolder moduleHolder = FocusLocals.LOCAL;
        return UnitValue.INSTANCE;
      }
      case 19:
        return UnitValue.INSTANCE;
      case 20: {
        LocalFlags flags = SettingsLocals.LOCAL;
        // Kind 20 is the only branch that calls a method on its result, start(), before handing it
        // out.
        ManagedState state = new ManagedState(new LocalFlags(6));
        state.start();
        return state;
      }
      case 21: {
        StyleLocal local = StyleSetLocals.LOCAL;
        return new StyleSet(null, null, null, null, null, null, null, null, null, null, null, null, 16383);
      }
      case 22:
        return ThemeDefaults.Presets.DEFAULT;
      default:
        // Every kind above 22 returns the same drawable resource id, an int boxed to Integer
        // because the method returns Object.
        return de.talvovio.meincongstar.R.drawable.login_bottom;
    }
  }
}
