/*
 * Supplies a fresh Compose boolean state, starting at false, on every invocation.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BooleanStateFactory : () -> MutableState<Boolean> {

  override fun invoke(): MutableState<Boolean> {
    return mutableStateOf(false)
  }
}
