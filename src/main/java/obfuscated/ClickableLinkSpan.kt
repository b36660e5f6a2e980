package obfuscated

import android.text.style.ClickableSpan
import android.view.View

/**
 * Clicking this span always throws.
 */
class ClickableLinkSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // No click target is set, so handling the click fails.
        throw NullPointerException()
    }
}
