/*
 * Zero-argument function object holding a flag and a FocusRequester, both fixed at construction;
 * each invoke checks the flag and, when it is true, calls c.
 */
package obfuscated

import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Triggers [focusRequester] only while [isExpanded] is set.
 */
internal class ExpandedFocusAction(
  private val isExpanded: Boolean,
  private val focusRequester: FocusRequester
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    if (isExpanded) {
      focusRequester.c()
    }
  }
}
