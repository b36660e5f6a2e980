/*
 * Returns a setter that writes new text into the given hex string state.
 */
package obfuscated

import androidx.compose.runtime.MutableState

internal fun hexStringSetter(hexString: MutableState<String>): (String) -> Unit {
    val updateHexText = { newHex: String ->
            hexString.value = newHex
        }
    return updateHexText
}
