/*
 * Renders a header and body pair inside a scope where SlotLocals.local is provided with a default
 * that SlotDefaults reads from the composer. The content is built only when composer.F returns
 * true. It is passed the lowest bit of changed and whether the low two bits differ from 2.
 * Otherwise the whole group is skipped.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ContentWithSlots  constructor(
  public val headerContent: ComposableLambdaHolder,
  public val bodyContent: ComposableLambdaHolder
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (composer.F(changed and 1, (changed and 3) != 2)) {
      val local: ProvidableLocal = SlotLocals.local
      val provided: ProvidedLocal = local.provides(SlotDefaults.defaultValue(composer))
      androidx.compose.runtime.g.a(
        provided,
        ComposableLambdas.rememberLambda(
          1236486620,
          composer,
          SlotsContent(headerContent, bodyContent)
        ),
        composer,
        56
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
