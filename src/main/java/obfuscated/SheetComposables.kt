/*
 * While shouldShowSheet is true, runs SheetEffect in a LaunchedEffect; a new trigger restarts it,
 * and false cancels it.
 */
@file:RuntimeClass

package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
public fun ShowSheet(shouldShowSheet: Boolean, handle: SheetHandle, trigger: SheetTrigger) {
  if (shouldShowSheet) {
    LaunchedEffect(trigger) {
      SheetEffect(trigger, handle)
    }
  }
}
