/*
 * Issues two Composer calls in fixed order: flags first, then override with content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import obfuscated.TwoArgFunction;

public abstract class ComposeGroups {

  public static void wrapInGroup(int flags, Composer composer, int override, TwoArgFunction content) {
    composer.H(flags);
    composer.b(override, content);
  }
}
