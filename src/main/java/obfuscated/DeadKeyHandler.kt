/*
 * Combines a dead-key accent with the next key press into one code point.
 */
package obfuscated

import android.view.KeyCharacterMap
import android.view.KeyEvent

@Keep @DataObject
class DeadKeyHandler
{
    public var pendingDeadKey: Int? = null

    fun processKeyEvent(event: KeyEvent): Int?
    {
        val next: Int = event.unicodeChar
        // A set sign bit marks a combining accent, which is stored without that bit while null is
        // returned.
        if (next and Int.MIN_VALUE != 0)
        {
            pendingDeadKey = next and Int.MAX_VALUE
            return null
        }

        val pending = pendingDeadKey

        val character: Int?

        if (pending != null)
        {
            pendingDeadKey = null
            // getDeadChar gives 0 when no composed form exists, and then next is returned
            // unchanged.
            character = KeyCharacterMap.getDeadChar(pending, next).takeIf { it != 0 } ?: next
        } else
        {
            character = next
        }
        return character
    }
}
