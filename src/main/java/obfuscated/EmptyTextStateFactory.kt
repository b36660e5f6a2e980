/*
 * Produces a new mutable Compose state holding an empty string each time it is invoked.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyTextStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
