/*
 * Draws a label text whose semantics come from the label and pattern, keeping the semantics block
 * in the composition and rebuilding it only when needed.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class LabelPatternContent(
    val labelText: String,
    val pattern: String,
) : (Composer, Int) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    // When the low two bits of changed equal 2 and composer.u() is true, only composer.y() runs.
    if ((changed and 3) != 2 || !composer.u()) {
      val text = labelText
      val modifier = Modifier
      val invalid = composer.N(text) or composer.N(pattern)
      var semantics = composer.h()
      // Rebuilds and stores the semantics if either string changed or the slot holds Composer.a.b.
      if (invalid || semantics === Composer.a.b) {
        semantics = LabelPatternSemantics(labelText, pattern)
        composer.H(semantics)
      }
      Text.b(
          text,
          SemanticsModifiers.appendSemantics(modifier, false, semantics as (Any?) -> Unit),
          0L,
          0L,
          null,
          null,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          composer,
          0,
          0,
          131068)
    } else {
      composer.y()
    }
  }
}
