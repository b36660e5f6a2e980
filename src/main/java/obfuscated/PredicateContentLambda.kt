/*
 * Two-argument content lambda that ignores its incoming flags and calls
 * PredicateComposables.predicateContent with its stored predicate and stored flags, with bit 1
 * set.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class PredicateContentLambda(
  private val changed: Int,
  private val predicate: () -> Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changedFlags: Int) {
    PredicateComposables.predicateContent(ComposeBits.updateChangedFlags(changed.or(1)), composer, predicate)
  }
}
