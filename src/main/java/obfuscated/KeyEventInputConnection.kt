/*
 * Passes key events on through a BaseInputConnection for the view, created with fullEditor false
 * on the first key event and kept for every later one.
 */
package obfuscated

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection

@GeneratedMarker
internal open class KeyEventInputConnection(view: View) : InputConnectionBase(view) {
    // Created on first use and only used to dispatch key events.
    @JvmField
    var inputConnection: BaseInputConnection? = null

    override fun sendKeyEvent(event: KeyEvent) {
        // Copied into a local so that the null check and smart cast still hold, because the field
        // is a public var.
        var inputConnection = inputConnection
        if (inputConnection == null) {
            inputConnection = BaseInputConnection(view, /*fullEditor = */
                false
            )
            this.inputConnection = inputConnection
        }
        inputConnection.sendKeyEvent(event)
    }
}
