/*
 * Wraps a modifier and a flag value as a two-argument composable function, and kind selects one of
 * four content calls. The composer is the first argument, and the Integer second argument is only
 * type-checked.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableContentWrapper2 implements ComposableFunction
{
  public final int kind;
  public final Modifier modifier;
  public final int flags;

  /**
   * The defaults argument is not stored, and kind is fixed at 0.
   */
  public ComposableContentWrapper2(Modifier modifier, int defaults, int flags)
  {
    this.kind = 0;
    this.modifier = modifier;
    this.flags = flags;
  }

  /**
   * The trailing byte keeps this signature distinct from the three-argument constructor, which
   * would otherwise clash with it.
   */
  public ComposableContentWrapper2(Modifier modifier, int flags, int kind, byte marker)
  {
    this.kind = kind;
    this.modifier = modifier;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2)
  {
    switch (this.kind) {
      case 0: {
        Composer $composer = (Composer) arg1;
        ((Integer) arg2).getClass();

        // Kind 0 differs from the others: the update receives a bare 1, and flags goes to Divider
        // as a separate argument.
        int $changed = ChangedFlags.update(1);
        CardComponents.Divider(this.modifier, $composer, $changed, this.flags);

        return UnitValue.INSTANCE;
      }
      case 1: {
        Composer $composer = (Composer) arg1;
        ((Integer) arg2).intValue();

        int $changed = ChangedFlags.update(this.flags | 1);
        androidx.compose.foundation.layout.j.a(this.modifier, $composer, $changed);

        return UnitValue.INSTANCE;
      }
      case 2: {
        Composer it = (Composer) arg1;
        ((Integer) arg2).getClass();
        int a = ChangedFlags.update(this.flags | 1);
        FillWidthComposables.FillWidthLayout(this.modifier, it, a);
        return UnitValue.INSTANCE;
      }
      // Any kind other than 0, 1 or 2 renders ModifierComposables.Content.
      default: {
        Composer $composer = (Composer) arg1;
        ((Integer) arg2).getClass();

        int $changed = ChangedFlags.update(this.flags | 1);
        ModifierComposables.Content(this.modifier, $composer, $changed);

        return UnitValue.INSTANCE;
      }
    }
  }
}
