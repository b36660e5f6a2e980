/*
 * Implements TextWatcher with empty before- and after-change callbacks, while onTextChanged throws
 * NullPointerException on every call.
 */
package obfuscated

import android.text.Editable
import android.text.TextWatcher

@GeneratedMarker
class EmptyTextWatcher2 : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        throw NullPointerException()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
