/*
 * Composable body that takes three arguments and checks each against the composer. It records
 * which of them changed and then either calls composer.A with a Triple of all three or skips to
 * the group end.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class ThreeArgComposableLambda : Function5<Any?, Any?, Any?, Composer, Int, Unit> {
   override operator fun invoke(con: Any?, act: Any?, haz: Any?, composer: Composer, changed: Int) {
      // Collect which arguments changed since the last composition.
      var dirty = changed
      // Only when the caller passed neither bit 2 nor 4 is the argument checked here. Bit 8
      // selects changedInstance instead of changed, and a change sets 4 while no change sets 2.
      if ((changed and 6) == 0) {
         val conChanged = if ((changed and 8) == 0) composer.changed(con) else composer.changedInstance(con)
         dirty = (if (conChanged) 4 else 2) or changed
      }

      if ((changed and 48) == 0) {
         val actChanged = if ((changed and 64) == 0) composer.changed(act) else composer.changedInstance(act)
         dirty = dirty or (if (actChanged) 32 else 16)
      }

      if ((changed and 384) == 0) {
         val hazChanged = if ((changed and 512) == 0) composer.changed(haz) else composer.changedInstance(haz)
         dirty = dirty or (if (hazChanged) 256 else 128)
      }

      // For example, dirty = 146 (all three unchanged) gives (146 and 1171) = 146. That is not
      // 1170, so the second argument is true.
      if (composer.F(dirty and 1, (dirty and 1171) != 1170)) {
         composer.A(Triple(con, act, haz))
      } else {
         composer.skipToGroupEnd()
      }
   }
}
