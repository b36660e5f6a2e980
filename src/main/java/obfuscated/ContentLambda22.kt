/*
 * Composable body that reads ContentSlots.dimension when shouldExecute approves the changed flags.
 * Otherwise it skips to the group end.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ContentLambda22 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, defaults: Int) {
    if (composer.shouldExecute(defaults and 3 != 2, defaults and 1)) {
      val dimension = ContentSlots.dimension
      throw NullPointerException()
    }
    composer.skipToGroupEnd()
  }
}
