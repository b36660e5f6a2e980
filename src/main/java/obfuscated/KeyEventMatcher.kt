package obfuscated

import android.view.KeyEvent

/**
 * Only the upper 32 bits are compared, so lower packed bits are ignored.
 */
fun matchesKeyCode(androidKeyCode: Int, keyEvent: KeyEvent): Boolean {
    val compressedKeyEvent = KeyEvents.keyOf(keyEvent)
    // The key code is kept in the upper 32 bits of the packed key value.
    val keyCode = (compressedKeyEvent shr 32).toInt()
    return keyCode == androidKeyCode
}
